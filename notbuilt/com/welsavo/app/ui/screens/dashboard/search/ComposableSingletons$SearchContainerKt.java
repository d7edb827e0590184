/*
 * Creates two composable lambda holders once at class initialization, one per lambda class, keyed
 * -977273340 and -1499157674 to match their underscore-prefixed field names.
 */
package com.welsavo.app.ui.screens.dashboard.search;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$SearchContainerKt {
    public static final ComposableLambdaImpl _lambda$_977273340;
    public static final ComposableLambdaImpl _lambda$_1499157674;

    static {
        // Selector 21 on this lambda class appears in no other holder in these files.
        DashboardKt$$ExternalSyntheticLambda11 lambda = new DashboardKt$$ExternalSyntheticLambda11(21);
        _lambda$_977273340 = new ComposableLambdaImpl(-977273340, false, lambda);
        BadgeKt$$ExternalSyntheticLambda2 lambda1 = new BadgeKt$$ExternalSyntheticLambda2(25);
        _lambda$_1499157674 = new ComposableLambdaImpl(-1499157674, false, lambda1);
    }
}
