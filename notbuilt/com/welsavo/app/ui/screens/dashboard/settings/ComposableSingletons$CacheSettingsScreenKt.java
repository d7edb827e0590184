/*
 * Builds seven shared Compose lambda wrappers in a single static initializer that runs once, on
 * first use of the class, so each final field always holds the same instance.
 */
package com.welsavo.app.ui.screens.dashboard.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$CacheSettingsScreenKt {
    public static final ComposableLambdaImpl lambda$1402916602;
    public static final ComposableLambdaImpl _lambda$_528514470;
    public static final ComposableLambdaImpl lambda$794544681;
    public static final ComposableLambdaImpl lambda$102747085;
    public static final ComposableLambdaImpl lambda$1997080971;
    public static final ComposableLambdaImpl _lambda$_1351702682;
    public static final ComposableLambdaImpl lambda$1549729205;

    static {
        lambda$1402916602 = new ComposableLambdaImpl(1402916602, false, new DashboardKt$$ExternalSyntheticLambda11(26));
        // A field name carries its key: a negative key, such as -528514470, gets a leading
        // underscore in the name and an underscore in place of the minus sign.
        _lambda$_528514470 = new ComposableLambdaImpl(-528514470, false, new DashboardKt$$ExternalSyntheticLambda11(27));
        // The ExternalSyntheticLambda8 arguments 4, 5 and 6 continue on from the 2 and 3 used in
        // the About holder.
        lambda$794544681 = new ComposableLambdaImpl(794544681, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(4));
        lambda$102747085 = new ComposableLambdaImpl(102747085, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(5));
        lambda$1997080971 = new ComposableLambdaImpl(1997080971, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(6));
        _lambda$_1351702682 = new ComposableLambdaImpl(-1351702682, false, new DashboardKt$$ExternalSyntheticLambda11(28));
        lambda$1549729205 = new ComposableLambdaImpl(1549729205, false, new DashboardKt$$ExternalSyntheticLambda11(29));
    }
}
