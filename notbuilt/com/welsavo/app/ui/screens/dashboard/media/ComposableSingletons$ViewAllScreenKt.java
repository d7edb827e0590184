/*
 * Creates nine composable lambda holders once when the class initializes and exposes each as a
 * static final field. Every holder wraps a lambda object built with an integer selector, drawing
 * on three lambda classes, one from the home dashboard package and one from a navigation package.
 * Because the fields are final and filled in a single static block, their values are fixed for the
 * life of the loaded class.
 */
package com.welsavo.app.ui.screens.dashboard.media;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

import remix.myplayer.ui.nav.ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$ViewAllScreenKt {
    public static final ComposableLambdaImpl lambda$1828703384;
    public static final ComposableLambdaImpl _lambda$_802273816;
    public static final ComposableLambdaImpl lambda$630621717;
    public static final ComposableLambdaImpl _lambda$_1937829766;
    public static final ComposableLambdaImpl lambda$957382176;
    public static final ComposableLambdaImpl lambda$354757126;
    public static final ComposableLambdaImpl lambda$248432936;
    public static final ComposableLambdaImpl lambda$1629749827;
    public static final ComposableLambdaImpl lambda$1560528988;

    static {
        ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambda = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(6);
        // Each holder's key equals the number in its field name, negated for names written as
        // _lambda$_N, such as -802273816 below.
        lambda$1828703384 = new ComposableLambdaImpl(1828703384, false, lambda);
        BadgeKt$$ExternalSyntheticLambda2 lambda1 = new BadgeKt$$ExternalSyntheticLambda2(22);
        _lambda$_802273816 = new ComposableLambdaImpl(-802273816, false, lambda1);
        // Selectors 15 to 19 do not repeat the 11 to 14 used by the home dashboard singletons;
        // within these files no selector value is reused for the same lambda class.
        DashboardKt$$ExternalSyntheticLambda11 lambda2 = new DashboardKt$$ExternalSyntheticLambda11(15);
        lambda$630621717 = new ComposableLambdaImpl(630621717, false, lambda2);
        BadgeKt$$ExternalSyntheticLambda2 lambda3 = new BadgeKt$$ExternalSyntheticLambda2(23);
        _lambda$_1937829766 = new ComposableLambdaImpl(-1937829766, false, lambda3);
        DashboardKt$$ExternalSyntheticLambda11 lambda4 = new DashboardKt$$ExternalSyntheticLambda11(16);
        lambda$957382176 = new ComposableLambdaImpl(957382176, false, lambda4);
        DashboardKt$$ExternalSyntheticLambda11 lambda5 = new DashboardKt$$ExternalSyntheticLambda11(17);
        lambda$354757126 = new ComposableLambdaImpl(354757126, false, lambda5);
        DashboardKt$$ExternalSyntheticLambda11 lambda6 = new DashboardKt$$ExternalSyntheticLambda11(18);
        lambda$248432936 = new ComposableLambdaImpl(248432936, false, lambda6);
        DashboardKt$$ExternalSyntheticLambda11 lambda7 = new DashboardKt$$ExternalSyntheticLambda11(19);
        lambda$1629749827 = new ComposableLambdaImpl(1629749827, false, lambda7);
        BadgeKt$$ExternalSyntheticLambda2 lambda8 = new BadgeKt$$ExternalSyntheticLambda2(24);
        lambda$1560528988 = new ComposableLambdaImpl(1560528988, false, lambda8);
    }
}
