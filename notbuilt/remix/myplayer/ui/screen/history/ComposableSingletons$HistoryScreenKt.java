/*
 * Holds two shared composable lambdas for the history screen, each created once at class load from
 * an indexed lambda and keyed by a fixed integer.
 */
package remix.myplayer.ui.screen.history;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.screen.home.HomeScreenKt$$ExternalSyntheticLambda6;

public abstract class ComposableSingletons$HistoryScreenKt {

    public static final ComposableLambdaImpl _lambda$_799736783 = new ComposableLambdaImpl(-799736783, false, new HomeScreenKt$$ExternalSyntheticLambda6(3));

    /**
     * HistoryScreen passes this one to Scaffold as its second argument.
     */
    public static final ComposableLambdaImpl _lambda$_785586210 = new ComposableLambdaImpl(-785586210, false, new HomeScreenKt$$ExternalSyntheticLambda6(4));
}
