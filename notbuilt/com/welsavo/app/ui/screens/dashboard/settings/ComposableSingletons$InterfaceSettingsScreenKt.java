/*
 * Creates two shared Compose lambda wrappers once, when the class initializes, each keyed by the
 * number in its field name and backed by ExternalSyntheticLambda57 with arguments 5 and 6.
 */
package com.welsavo.app.ui.screens.dashboard.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$InterfaceSettingsScreenKt {
    public static final ComposableLambdaImpl lambda$1341123788;
    public static final ComposableLambdaImpl lambda$1880571948;

    static {
        lambda$1341123788 = new ComposableLambdaImpl(1341123788, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(5, (byte) 0));
        lambda$1880571948 = new ComposableLambdaImpl(1880571948, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(6, (byte) 0));
    }
}
