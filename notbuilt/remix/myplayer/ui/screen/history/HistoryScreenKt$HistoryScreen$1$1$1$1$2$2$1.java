/*
 * A shared, stateless callback whose invoke does nothing and returns Unit, for places that require
 * a Function0.
 */
package remix.myplayer.ui.screen.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryScreenKt$HistoryScreen$1$1$1$1$2$2$1 implements Function0 {
    public static final HistoryScreenKt$HistoryScreen$1$1$1$1$2$2$1 INSTANCE = new HistoryScreenKt$HistoryScreen$1$1$1$1$2$2$1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
