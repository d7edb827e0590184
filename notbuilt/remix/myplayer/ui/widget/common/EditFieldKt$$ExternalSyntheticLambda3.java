/*
 * Captures every argument of one EditField call and replays that call when invoked with a
 * Composer, which makes a restart block that can redraw the field by itself. The changed flags
 * passed to invoke are ignored, and the stored ones are used instead.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditFieldKt$$ExternalSyntheticLambda3 implements Function2 {
    public final String f$0;
    public final int f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final int f$4;
    public final Modifier f$5;
    public final ContentType f$6;
    public final int f$7;
    public final VisualTransformation f$8;
    public final Function0 f$9;
    public final Function1 f$10;
    public final int f$11;
    /**
     * Passed through unchanged as the final argument of the replayed call.
     */
    public final int f$13;

    public EditFieldKt$$ExternalSyntheticLambda3(String text, int number, boolean flag, boolean otherFlag,
            int secondNumber, Modifier modifier, ContentType contentType, int thirdNumber,
            VisualTransformation visualTransformation, Function0 action, Function1 callback, int changed,
            int defaults) {
        f$0 = text;
        f$1 = number;
        f$2 = flag;
        f$3 = otherFlag;
        f$4 = secondNumber;
        f$5 = modifier;
        f$6 = contentType;
        f$7 = thirdNumber;
        f$8 = visualTransformation;
        f$9 = action;
        f$10 = callback;
        f$11 = changed;
        f$13 = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing 1 sets the low bit, the same bit the popup lambdas read as their force flag, so
        // the replayed call is not skipped; for example, a stored 6 becomes 7 before
        // updateChangedFlags.
        int updateChangedFlags = Updater.updateChangedFlags(f$11 | 1);
        TextKt.EditField_d_Dj9g8(f$0, f$1, f$2, f$3, f$4, f$5, f$6, f$7, f$8, f$9, f$10, composer, updateChangedFlags,
                f$13);
        return Unit.INSTANCE;
    }
}
