/*
 * Builds three composable lambdas once, in the static initialiser, and shares each through a
 * public static final field. The bodies come from three classes: DashboardKt with index 10, the
 * AppNavKt singletons with index 3 and BadgeKt with index 20.
 */
package com.welsavo.app.ui.screens.dashboard.favorites;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

import remix.myplayer.ui.nav.ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$FavoritesKt {
    public static final ComposableLambdaImpl _lambda$_1477101990;

    public static final ComposableLambdaImpl lambda$1509185631;

    public static final ComposableLambdaImpl lambda$1740374289;

    static {
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody1509185631 = new DashboardKt$$ExternalSyntheticLambda11(10);
        lambda$1509185631 = new ComposableLambdaImpl(1509185631, false, lambdaBody1509185631);
        final ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambdaBody1477101990 = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(3);
        // The leading underscore in _lambda$_1477101990 goes with the negative key -1477101990;
        // the two fields without one use positive keys.
        _lambda$_1477101990 = new ComposableLambdaImpl(-1477101990, false, lambdaBody1477101990);
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody1740374289 = new BadgeKt$$ExternalSyntheticLambda2(20);
        lambda$1740374289 = new ComposableLambdaImpl(1740374289, false, lambdaBody1740374289);
    }
}
