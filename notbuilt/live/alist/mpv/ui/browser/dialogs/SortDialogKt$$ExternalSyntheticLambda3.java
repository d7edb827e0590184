/*
 * A single Function2 class serves seven composable entry points spread over several screens and
 * components. Each instance stores an integer selector, two untyped arguments, and the changed and
 * defaults integers. invoke receives a Composer and a boxed Integer, casts the stored pair to the
 * types the chosen target expects, and forwards everything to that target's static method. The
 * constructor used must store the pair in the slot order its case reads.
 */
package live.alist.mpv.ui.browser.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import live.alist.mpv.musicml.ui.components.SwipeRefreshLazyListComponentKt;
import live.alist.mpv.musicml.ui.screens.CustomApiScreenKt;
import live.alist.mpv.musicml.ui.screens.GenresInfoScreenKt;
import live.alist.mpv.musicml.ui.screens.HomeScreenKt;
import live.alist.mpv.musicml.viewmodel.CustomLyricsViewModel;
import live.alist.mpv.musicml.viewmodel.GenresInfoViewModel;
import live.alist.mpv.musicml.viewmodel.HomeViewModel;
import live.alist.mpv.preferences.SeekbarStyle;
import live.alist.mpv.ui.player.controls.components.SeekbarKt;

// Shared restart lambda for several composables; classId selects which one is re-invoked.
public final class SortDialogKt$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * invoke has its own case for each of the values 0 to 5. The value 6, and any other value,
     * goes to the Seekbar branch.
     */
    public final int classId;
    /**
     * first and second are typed Object so that one class can carry pairs of different types. Each
     * case casts them, so a pair that does not match classId throws ClassCastException when invoke
     * runs.
     */
    public final Object first;
    public final Object second;
    /**
     * changed and defaults are fixed when the instance is built and go to the target unchanged,
     * after the two stored arguments.
     */
    public final int changed;
    public final int defaults;

    /**
     * The parameter order differs from the field order. changed and defaults come first, then
     * classId, then the pair in first, second order.
     */
    public SortDialogKt$$ExternalSyntheticLambda3(int changed, int defaults, int classId, Object first,
            Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    List list = (List) first;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    // changedArg must be a non-null Integer, because unboxing a null here throws
                    // NullPointerException.
                    int intValue = (Integer) changedArg;
                    return SortDialogKt.$r8$lambda$fi1hD9ro4M8eeVSEtf4dsdJ0HvM(list, modifier, changed, defaults,
                            composer, intValue);
                }
            case 1:
                {
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SwipeRefreshLazyListComponentKt.$r8$lambda$OdV6MC9jrUy4aZjuCwx13iCY4Fg(firstAction,
                            secondAction, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    // Cases 2 and 4 read the Modifier from second and the view model from first,
                    // which is the layout the second constructor produces. The target still
                    // receives the Modifier before the model.
                    Modifier modifier = (Modifier) second;
                    CustomLyricsViewModel model = (CustomLyricsViewModel) first;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return CustomApiScreenKt.$r8$lambda$3YvenDcGLV2iANTBQgeLZQ16jCo(modifier, model, changed, defaults,
                            composer, intValue);
                }
            case 3:
                {
                    // Case 3 expects a String in first and the view model in second, so it must be
                    // built with the first constructor.
                    String name = (String) first;
                    GenresInfoViewModel model = (GenresInfoViewModel) second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return GenresInfoScreenKt.$r8$lambda$4FKFQJkMGj2105SIQ5GJwRoN0JE(name, model, changed, defaults,
                            composer, intValue);
                }
            case 4:
                {
                    Modifier modifier = (Modifier) second;
                    HomeViewModel model = (HomeViewModel) first;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return HomeScreenKt.$r8$lambda$0Be3326d9WiQ9R6q_wR_D9ZPjcE(modifier, model, changed, defaults,
                            composer, intValue);
                }
            case 5:
                {
                    // For example, classId 5 with a GridColumnSelector in first and a Modifier in
                    // second reaches SortDialogKt with (selector, modifier, changed, defaults,
                    // composer, intValue).
                    GridColumnSelector selector = (GridColumnSelector) first;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SortDialogKt.$r8$lambda$fjIwqVe8iMBLPurtyfi7etvShxM(selector, modifier, changed, defaults,
                            composer, intValue);
                }
            default:
                {
                    SeekbarStyle style = (SeekbarStyle) first;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SeekbarKt.$r8$lambda$hzlANDfKxEnvwqUtGMZeDpPSO8Q(style, modifier, changed, defaults,
                            composer, intValue);
                }
        }
    }

    /**
     * This constructor is for a Modifier and ViewModel pair. It puts the model in first and the
     * Modifier in second, which matches the casts in cases 2 and 4.
     */
    public SortDialogKt$$ExternalSyntheticLambda3(Modifier modifier, ViewModel model, int changed, int defaults,
            int classId) {
        this.classId = classId;
        this.second = modifier;
        this.first = model;
        this.changed = changed;
        this.defaults = defaults;
    }
}
