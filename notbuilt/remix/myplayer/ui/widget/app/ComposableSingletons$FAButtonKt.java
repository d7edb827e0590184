/*
 * Holds two composable lambdas as static singletons, each built once at class load by wrapping a
 * shared lambda class in an untracked ComposableLambdaImpl. Each key matches its field name's
 * digits, a leading underscore marking the minus sign, and callers reuse the same instances.
 */
package remix.myplayer.ui.widget.app;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$FAButtonKt {
    public static final ComposableLambdaImpl _lambda$_1399559307;
    public static final ComposableLambdaImpl _lambda$_114496778;

    static {
        SmbDetailScreenKt$$ExternalSyntheticLambda0 lambda = new SmbDetailScreenKt$$ExternalSyntheticLambda0(15);
        _lambda$_1399559307 = new ComposableLambdaImpl(-1399559307, false, lambda);
        SmbDetailScreenKt$$ExternalSyntheticLambda0 lambda1 = new SmbDetailScreenKt$$ExternalSyntheticLambda0(16);
        _lambda$_114496778 = new ComposableLambdaImpl(-114496778, false, lambda1);
    }
}
