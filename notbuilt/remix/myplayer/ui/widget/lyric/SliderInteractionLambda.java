/*
 * Restarts one of two composables from a single Function2 class, keyed by lambdaId. It passes the
 * captured list and callback plus the current Composer, and returns Unit.
 */
package remix.myplayer.ui.widget.lyric;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.welsavo.app.ui.screens.dashboard.search.SuggestionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.slf4j.MDC;

public final class SliderInteractionLambda implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final int lambdaId;
    public final List list;
    public final Function1 callback;
    /**
     * Changed flags from the original call; each branch sets bit 0 before updateChangedFlags.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        Function1 function = this.callback;
        List items = this.list;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        // Id 0 goes to rememberSlidersInteractionListener; 1 and every other id run the same
        // SuggestionsStoriesView call.
        switch (this.lambdaId) {
            case 0:
                // The caller's changed int is unboxed but unused; only the stored flags reach the
                // callee, with bit 0 set to force recomposition.
                changedValue.intValue();
                MDC.rememberSlidersInteractionListener(items, function, composer, Updater.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                changedValue.intValue();
                SuggestionsKt.SuggestionsStoriesView(items, function, composer, Updater.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                changedValue.intValue();
                SuggestionsKt.SuggestionsStoriesView(items, function, composer, Updater.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }

    /**
     * lambdaId is stored as given and is not range-checked, so unknown ids take the default
     * branch.
     */
    public SliderInteractionLambda(List list, Function1 callback, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.list = list;
        this.callback = callback;
        this.changed = changed;
    }
}
