/*
 * Holds three floats as an immutable value that can be sent in a Parcel. Equality compares each
 * field with ==, and the hash is taken over the same three values.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.sqlite.SQLite;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class zzam extends AbstractSafeParcelable {

    /**
     * Reading is delegated to zzb built with tag 2, the same creator class that zzao uses with tag
     * 3.
     */
    public static final Parcelable.Creator<zzam> CREATOR = new zzb(2);

    public final float zza;

    public final float zzb;

    public final float zzc;

    public zzam(float x, float y, float z) {
        this.zza = x;
        this.zzb = y;
        this.zzc = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzam)) {
            return false;
        }
        zzam other = (zzam) obj;
        // Exact float comparison, so values that differ by any rounding count as unequal.
        return this.zza == other.zza && this.zzb == other.zzb && this.zzc == other.zzc;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.zza), Float.valueOf(this.zzb), Float.valueOf(this.zzc)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The floats are written in field order 2, 3 and 4, each declared as 4 bytes to match a
        // float. The value returned by zzb must be handed to zzc to close the block.
        int header = SQLite.zzb(parcel, 20293);
        SQLite.zza(parcel, 2, 4);
        parcel.writeFloat(this.zza);
        SQLite.zza(parcel, 3, 4);
        parcel.writeFloat(this.zzb);
        SQLite.zza(parcel, 4, 4);
        parcel.writeFloat(this.zzc);
        SQLite.zzc(parcel, header);
    }
}
