/*
 * Holds two composable lambdas as static singletons, each built once at class load by wrapping a
 * shared lambda class in an untracked ComposableLambdaImpl. Each key matches its field name's
 * digits; only the first name's leading underscore marks a minus sign, so the second key is
 * positive.
 */
package remix.myplayer.ui.widget.app;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$MultiSelectBarKt {
    public static final ComposableLambdaImpl _lambda$_581437298;
    public static final ComposableLambdaImpl lambda$1052296685;

    static {
        SmbDetailScreenKt$$ExternalSyntheticLambda0 lambda = new SmbDetailScreenKt$$ExternalSyntheticLambda0(17);
        _lambda$_581437298 = new ComposableLambdaImpl(-581437298, false, lambda);
        SmbDetailScreenKt$$ExternalSyntheticLambda0 lambda1 = new SmbDetailScreenKt$$ExternalSyntheticLambda0(18);
        lambda$1052296685 = new ComposableLambdaImpl(1052296685, false, lambda1);
    }
}
