/*
 * Pairs two zzam values in a Parcel-capable object. Equality is checked field by field through
 * CastUtils.zza, and the hash comes from Arrays.hashCode, which relies on each zzam's own
 * hashCode.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.sqlite.SQLite;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class zzao extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzao> CREATOR = new zzb(3);
    public final zzam zza;
    public final zzam zzb;

    public zzao(zzam first, zzam second) {
        this.zza = first;
        this.zzb = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzao)) {
            return false;
        }
        zzao other = (zzao) obj;
        // Each field is compared through CastUtils.zza rather than equals, and the result is true
        // only when both pairs match.
        return CastUtils.zza(this.zza, other.zza) && CastUtils.zza(this.zzb, other.zzb);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.zza, this.zzb});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SQLite.zzb(parcel, 20293);
        // Each nested zzam goes out as field 2 and then field 3, with the caller's flags passed
        // through unchanged.
        SQLite.writeParcelable(parcel, 2, this.zza, i);
        SQLite.writeParcelable(parcel, 3, this.zzb, i);
        SQLite.zzc(parcel, header);
    }
}
