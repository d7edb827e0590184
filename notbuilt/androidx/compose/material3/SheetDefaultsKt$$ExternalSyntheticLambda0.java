/*
 * Holds one float and one captured object behind a no-argument function that returns a float. With
 * a Density, the float is converted to pixels through toPx_0680j_4; with a State,
 * ArtistInfoScreenKt.offsetFromState computes the result instead. The constructor used sets
 * `$r8$classId`, and invoke switches on it.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

import live.alist.mpv.musicml.ui.screens.ArtistInfoScreenKt;

public final class SheetDefaultsKt$$ExternalSyntheticLambda0 implements Function0 {
    public final int $r8$classId;
    public final float f$1;
    public final Object f$0;

    /**
     * Id 2 matches no case, so this instance always takes the State branch.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda0(float value, State state) {
        $r8$classId = 2;
        f$1 = value;
        f$0 = state;
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        Object target = f$0;
        float value = f$1;
        float result;
        // Several merged lambdas share this class; the class id selects the body.
        switch (classId) {
            case 0:
                result = ((Density) target).toPx_0680j_4(value);
                break;
            case 1:
                result = ((Density) target).toPx_0680j_4(value);
                break;
            default:
                result = ArtistInfoScreenKt.offsetFromState(value, (State) target);
                break;
        }
        return result;
    }

    /**
     * Ids 0 and 1 run the same pixel conversion.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda0(Density density, float value, int classId) {
        $r8$classId = classId;
        f$0 = density;
        f$1 = value;
    }
}
