/*
 * A no-argument function stores a String and a one-argument callback. invoke uses classId to
 * choose between handing both to a SortDialogKt method and calling the callback with the string
 * directly.
 */
package live.alist.mpv.ui.browser.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortDialogKt$$ExternalSyntheticLambda4 implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final String value;

    public SortDialogKt$$ExternalSyntheticLambda4(int classId, String value, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return SortDialogKt.$r8$lambda$B4MzrLqsPPuA0fLt_w_pz_sjKXQ(value, callback);
            // Any classId other than 0 skips the SortDialogKt method. It passes value straight to
            // the callback and returns Unit.
            default:
                {
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
