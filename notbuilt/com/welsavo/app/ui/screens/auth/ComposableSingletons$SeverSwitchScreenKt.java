/*
 * Builds seven composable lambdas once, in the static initialiser, and shares each through a
 * public static final field. Three bodies are DashboardKt lambdas with indices 5, 6 and 7, and
 * four are BadgeKt lambdas with indices 14 to 17. Each is wrapped in ComposableLambdaImpl with
 * tracking off and a key taken from the field name, negative for names that begin with an
 * underscore, as with -132953043 for _lambda$_132953043.
 */
package com.welsavo.app.ui.screens.auth;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$SeverSwitchScreenKt {
    public static final ComposableLambdaImpl _lambda$_1385749418;

    public static final ComposableLambdaImpl lambda$165115362;

    public static final ComposableLambdaImpl _lambda$_132953043;

    public static final ComposableLambdaImpl lambda$1730694692;

    public static final ComposableLambdaImpl lambda$638888875;

    public static final ComposableLambdaImpl _lambda$_656418970;

    public static final ComposableLambdaImpl _lambda$_908166369;

    static {
        // Bodies from the two source classes are set alternately; no field depends on another, so
        // this order has no effect on the values.
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody132953043 = new DashboardKt$$ExternalSyntheticLambda11(5);
        _lambda$_132953043 = new ComposableLambdaImpl(-132953043, false, lambdaBody132953043);
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody638888875 = new BadgeKt$$ExternalSyntheticLambda2(14);
        lambda$638888875 = new ComposableLambdaImpl(638888875, false, lambdaBody638888875);
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody656418970 = new BadgeKt$$ExternalSyntheticLambda2(15);
        _lambda$_656418970 = new ComposableLambdaImpl(-656418970, false, lambdaBody656418970);
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody165115362 = new BadgeKt$$ExternalSyntheticLambda2(16);
        lambda$165115362 = new ComposableLambdaImpl(165115362, false, lambdaBody165115362);
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody1385749418 = new DashboardKt$$ExternalSyntheticLambda11(6);
        _lambda$_1385749418 = new ComposableLambdaImpl(-1385749418, false, lambdaBody1385749418);
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody908166369 = new BadgeKt$$ExternalSyntheticLambda2(17);
        _lambda$_908166369 = new ComposableLambdaImpl(-908166369, false, lambdaBody908166369);
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody1730694692 = new DashboardKt$$ExternalSyntheticLambda11(7);
        // lambda$1730694692 has no leading underscore, so its key stays positive.
        lambda$1730694692 = new ComposableLambdaImpl(1730694692, false, lambdaBody1730694692);
    }
}
