package com.google.android.gms.cast;

import androidx.constraintlayout.core.parser.CLElement;
import androidx.constraintlayout.core.parser.CLNumber;
import androidx.constraintlayout.core.parser.CLString;
import androidx.constraintlayout.core.state.ConstraintSetParser$GeneratedValue;

import java.util.HashMap;

/**
 * Holds three lookup maps keyed by strings.
 */
public final class zzbu {
    public final HashMap zza;
    public final HashMap zzb;
    public final HashMap zzc;

    /**
     * Every value of i builds the same three empty maps.
     */
    public zzbu(int i) {
        switch (i) {
            case 1:
                zza = new HashMap();
                zzb = new HashMap();
                zzc = new HashMap();
                return;
            default:
                zza = new HashMap();
                zzb = new HashMap();
                zzc = new HashMap();
                return;
        }
    }

    /**
     * get float number from an element
     *
     * <p>A string is looked up as a generated value first, then as an integer;
     * a number is read directly. If not found returns 0</p>
     */
    public float get(CLElement element) {
        // zzb is checked before zza, so a name present in both resolves through zzb. Unknown names
        // and other element types return 0, the same as a literal zero.
        if (element instanceof CLString) {
            String str = ((CLString) element).content();
            if (zzb.containsKey(str)) {
                return ((ConstraintSetParser$GeneratedValue) zzb.get(str)).value();
            }
            if (zza.containsKey(str)) {
                return ((Integer) zza.get(str)).floatValue();
            }
        } else if (element instanceof CLNumber) {
            return ((CLNumber) element).getFloat();
        }
        return 0.0f;
    }

    /**
     * Maps key to value in zza, value back to key in zzb, and key to resourceID in zzc. A repeated
     * key or value overwrites the older entry.
     */
    public void zza(int resourceID, String key, String value) {
        zza.put(key, value);
        zzb.put(value, key);
        zzc.put(key, Integer.valueOf(resourceID));
    }
}
