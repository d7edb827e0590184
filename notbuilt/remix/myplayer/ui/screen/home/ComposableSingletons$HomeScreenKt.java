/*
 * Holds three shared composable lambdas for the home screen package. Each is created once when the
 * class loads, keyed by a fixed integer, marked untracked, and built from an external lambda
 * picked by an index.
 */
package remix.myplayer.ui.screen.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.screen.ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$HomeScreenKt {

    public static final ComposableLambdaImpl lambda$2023211097 = new ComposableLambdaImpl(2023211097, false, new HomeScreenKt$$ExternalSyntheticLambda6(9));

    public static final ComposableLambdaImpl _lambda$_1881468722 = new ComposableLambdaImpl(-1881468722, false, new ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1(22));

    public static final ComposableLambdaImpl _lambda$_128491389 = new ComposableLambdaImpl(-128491389, false, new HomeScreenKt$$ExternalSyntheticLambda6(10));
}
