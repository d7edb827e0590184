/*
 * Holds one composable lambda, created once at class initialisation, whose body is the AppNavKt
 * singleton lambda at index 2 from another package, wrapped with key 948328337 and tracking turned
 * off.
 */
package com.welsavo.app.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.nav.ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$DashboardContainerKt {
    public static final ComposableLambdaImpl lambda$948328337;

    static {
        final ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambdaBody948328337 = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(2);
        lambda$948328337 = new ComposableLambdaImpl(948328337, false, lambdaBody948328337);
    }
}
