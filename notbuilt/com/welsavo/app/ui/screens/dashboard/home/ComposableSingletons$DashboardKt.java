/*
 * Builds seven composable lambda holders once, during class initialization, and publishes them as
 * static final fields that callers reuse instead of allocating new ones. Each holder wraps a
 * lambda object whose integer argument picks the body it runs, so one lambda class serves several
 * holders with different selectors.
 */
package com.welsavo.app.ui.screens.dashboard.home;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.nav.ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$DashboardKt {
    public static final ComposableLambdaImpl lambda$2104644865;
    public static final ComposableLambdaImpl _lambda$_1465415288;
    public static final ComposableLambdaImpl _lambda$_160041436;
    public static final ComposableLambdaImpl lambda$370021221;
    public static final ComposableLambdaImpl lambda$643261743;
    public static final ComposableLambdaImpl _lambda$_53818388;
    public static final ComposableLambdaImpl _lambda$_173296798;

    static {
        // The first constructor argument is the holder's key and matches the number in the field
        // name; false is passed for every holder here.
        BadgeKt$$ExternalSyntheticLambda2 lambda = new BadgeKt$$ExternalSyntheticLambda2(21);
        lambda$2104644865 = new ComposableLambdaImpl(2104644865, false, lambda);
        DashboardKt$$ExternalSyntheticLambda11 lambda1 = new DashboardKt$$ExternalSyntheticLambda11(11);
        // A name of the form _lambda$_N carries key -N, as with -1465415288 here, so a field's
        // name and its key change together.
        _lambda$_1465415288 = new ComposableLambdaImpl(-1465415288, false, lambda1);
        DashboardKt$$ExternalSyntheticLambda11 lambda2 = new DashboardKt$$ExternalSyntheticLambda11(12);
        _lambda$_160041436 = new ComposableLambdaImpl(-160041436, false, lambda2);
        DashboardKt$$ExternalSyntheticLambda11 lambda3 = new DashboardKt$$ExternalSyntheticLambda11(13);
        lambda$370021221 = new ComposableLambdaImpl(370021221, false, lambda3);
        ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambda4 = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(4);
        lambda$643261743 = new ComposableLambdaImpl(643261743, false, lambda4);
        DashboardKt$$ExternalSyntheticLambda11 lambda5 = new DashboardKt$$ExternalSyntheticLambda11(14);
        _lambda$_53818388 = new ComposableLambdaImpl(-53818388, false, lambda5);
        ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambda6 = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(5);
        _lambda$_173296798 = new ComposableLambdaImpl(-173296798, false, lambda6);
    }
}
