package com.welsavo.app.ui.screens.dashboard.settings.wrapper;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsScreenKt$$ExternalSyntheticLambda57;
import com.welsavo.app.ui.screens.detail.DetailScreenKt$$ExternalSyntheticLambda95;

/**
 * Holds one content lambda per wrapper screen. Each is built once when the class loads, so every
 * recomposition passes the same instance to Surface.
 */
public abstract class ComposableSingletons$CustomApiWrapperScreenKt {

    // Surface content of CacheLimitWrapperScreen
    public static final ComposableLambdaImpl lambda$514176614;
    // Surface content of CustomApiWrapperScreen
    public static final ComposableLambdaImpl lambda$1690648426;
    // Surface content of MemoryManagementWrapperScreen
    public static final ComposableLambdaImpl lambda$1419272198;
    // Surface content of StreamingQualityWrapperScreen
    public static final ComposableLambdaImpl _lambda$_1938692890;

    static {
        // Each key equals the number in its field name, negative for the last one, and all four
        // keys are distinct.
        lambda$514176614 = new ComposableLambdaImpl(514176614, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(28, (byte) 0));
        lambda$1690648426 = new ComposableLambdaImpl(1690648426, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(29, (byte) 0));
        lambda$1419272198 = new ComposableLambdaImpl(1419272198, false, new DetailScreenKt$$ExternalSyntheticLambda95(1));
        _lambda$_1938692890 = new ComposableLambdaImpl(-1938692890, false, new DetailScreenKt$$ExternalSyntheticLambda95(2));
    }
}
