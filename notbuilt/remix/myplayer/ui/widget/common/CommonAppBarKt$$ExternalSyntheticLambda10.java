/*
 * Serves three no-argument callbacks through one class: going back, confirming a lyric tip, and
 * forwarding a desktop-lyric control action. The constructor stores two captured objects whose
 * types depend on $r8$classId. invoke casts them for the selected branch, runs it and returns
 * Unit, so an id paired with the wrong objects fails with ClassCastException.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import okhttp3.MultipartBody$Builder;

import remix.myplayer.data.prefs.LyricPrefs;
import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.widget.lyric.DesktopLyricControl;
import remix.myplayer.ui.widget.lyric.DesktopLyricOverlayKt;
import remix.myplayer.viewmodel.settings.SettingViewModel;

// Several lambdas share this class; $r8$classId selects which body runs.
public final class CommonAppBarKt$$ExternalSyntheticLambda10 implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public CommonAppBarKt$$ExternalSyntheticLambda10(Object first, Object second, int classId) {
        $r8$classId = classId;
        f$0 = first;
        f$1 = second;
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        Unit unit = Unit.INSTANCE;
        Object second = f$1;
        Object first = f$0;
        switch (classId) {
            // Prefers the caller's onBack when one was given; only a null onBack falls back to
            // popping the navigation back stack.
            case 0:
                {
                    Function0 onBack = (Function0) first;
                    NavHostController navController = (NavHostController) second;
                    if (onBack != null) {
                        onBack.invoke();
                    } else {
                        navController.popBackStack();
                    }
                    return unit;
                }
            case 1:
                {
                    SettingViewModel viewModel = (SettingViewModel) first;
                    DialogState dialogState = (DialogState) second;
                    // Writes true into the lyric prefs' tipShown delegate before opening the
                    // dialog, so the flag is already stored when the dialog shows.
                    MultipartBody$Builder tipShown = viewModel.lyricPrefs.tipShown$delegate;
                    KProperty property = LyricPrefs.$$delegatedProperties[1];
                    tipShown.setValue(Boolean.TRUE, property);
                    dialogState.setOpen(true);
                    return unit;
                }
            // Every id other than 0 and 1 lands here: the control's own action runs first, then
            // the shared interaction state is marked.
            default:
                {
                    DesktopLyricControl control = (DesktopLyricControl) first;
                    MutableIntState interactionState = (MutableIntState) second;
                    control.action.invoke();
                    DesktopLyricOverlayKt.DesktopLyricOverlay$markInteraction(interactionState);
                    return unit;
                }
        }
    }
}
