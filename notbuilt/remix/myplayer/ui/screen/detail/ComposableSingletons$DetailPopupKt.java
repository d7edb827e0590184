/*
 * Holds one shared composable lambda. It is created once when the class loads, keyed by a fixed
 * integer, not tracked, and built from an indexed external lambda.
 */
package remix.myplayer.ui.screen.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.di.KoinModulesKt$$ExternalSyntheticLambda5;

public abstract class ComposableSingletons$DetailPopupKt {

    public static final ComposableLambdaImpl lambda$1446192754 = new ComposableLambdaImpl(1446192754, false, new KoinModulesKt$$ExternalSyntheticLambda5(29));
}
