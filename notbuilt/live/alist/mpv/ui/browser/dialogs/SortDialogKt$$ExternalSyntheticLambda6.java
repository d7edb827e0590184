/*
 * A no-argument function stores a callback and an int. Its classId picks one of five behaviours
 * when invoke runs. Id 0 goes to a SortDialogKt method, 2 and 3 go to two SkipIntroOutroPanelKt
 * methods, 1 calls the callback directly, and 4 or any other id goes to DanmakuSheetKt.
 */
package live.alist.mpv.ui.browser.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import live.alist.mpv.ui.player.controls.components.panels.SkipIntroOutroPanelKt;
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt;

public final class SortDialogKt$$ExternalSyntheticLambda6 implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final int value;

    /**
     * The arguments arrive as callback, value, classId, which is not the order the fields are
     * declared in.
     */
    public SortDialogKt$$ExternalSyntheticLambda6(Function1 callback, int value, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return SortDialogKt.$r8$lambda$2GjTrV7BqSwZ0kLblM77UkUemWI(callback, value);
            case 1:
                {
                    // value is boxed to an Integer before it reaches the untyped callback.
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
            case 2:
                return SkipIntroOutroPanelKt.$r8$lambda$GZ9JQbAshwH37_FWKlM_mrtAF3Y(callback, value);
            case 3:
                return SkipIntroOutroPanelKt.$r8$lambda$flJD2NmDdm4C2rmNvS_BdCMw0Bs(callback, value);
            // Every classId above 3, as well as any negative one, ends up here.
            default:
                return DanmakuSheetKt.$r8$lambda$9_v_HmJjrfo88FflTY138Vs_8c8(callback, value);
        }
    }
}
