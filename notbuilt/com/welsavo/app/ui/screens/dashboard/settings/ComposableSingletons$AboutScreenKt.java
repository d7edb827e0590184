/*
 * Creates five shared Compose lambda wrappers once, in the static initializer the JVM runs when
 * the class is first used, so every reader gets the same instances. Each wrapper pairs an integer
 * group key, repeated in its field name, with a body object built from one of two holder classes,
 * ExternalSyntheticLambda11 or ExternalSyntheticLambda8.
 */
package com.welsavo.app.ui.screens.dashboard.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$AboutScreenKt {
    public static final ComposableLambdaImpl lambda$1215046250;
    public static final ComposableLambdaImpl _lambda$_1931504182;
    public static final ComposableLambdaImpl lambda$323213776;
    public static final ComposableLambdaImpl _lambda$_1439611950;
    public static final ComposableLambdaImpl lambda$752442281;

    static {
        // The first constructor argument is the group key Compose uses when it calls this wrapper,
        // and false switches off tracking of the scopes that call it.
        lambda$1215046250 = new ComposableLambdaImpl(1215046250, false, new DashboardKt$$ExternalSyntheticLambda11(23));
        _lambda$_1931504182 = new ComposableLambdaImpl(-1931504182, false, new DashboardKt$$ExternalSyntheticLambda11(24));
        lambda$323213776 = new ComposableLambdaImpl(323213776, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(2));
        _lambda$_1439611950 = new ComposableLambdaImpl(-1439611950, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(3));
        lambda$752442281 = new ComposableLambdaImpl(752442281, false, new DashboardKt$$ExternalSyntheticLambda11(25));
    }
}
