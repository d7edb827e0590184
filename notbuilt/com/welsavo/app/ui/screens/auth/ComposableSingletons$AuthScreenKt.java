/*
 * Builds seven composable lambdas once, in the static initialiser, and exposes each through a
 * public static final field, so every read returns the same instance. The bodies come from three
 * classes: one BadgeKt lambda (index 13), two SaversKt lambdas (indices 28 and 29) and four
 * DashboardKt lambdas from the dashboard home package (indices 1 to 4). Each is wrapped in
 * ComposableLambdaImpl with tracking off and a key equal to the number in the field name, negated
 * when the name starts with an underscore.
 */
package com.welsavo.app.ui.screens.auth;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.SaversKt$$ExternalSyntheticLambda3;

import com.welsavo.app.ui.screens.dashboard.home.DashboardKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$AuthScreenKt {
    public static final ComposableLambdaImpl _lambda$_103292520;

    public static final ComposableLambdaImpl _lambda$_1131635933;

    public static final ComposableLambdaImpl _lambda$_13122442;

    public static final ComposableLambdaImpl lambda$2085601242;

    public static final ComposableLambdaImpl lambda$645260437;

    public static final ComposableLambdaImpl _lambda$_853030565;

    public static final ComposableLambdaImpl lambda$881726561;

    static {
        // The fields are set in a different order from the one they are declared in; no field is
        // read while another is set, so the order does not change any result.
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody853030565 = new BadgeKt$$ExternalSyntheticLambda2(13);
        _lambda$_853030565 = new ComposableLambdaImpl(-853030565, false, lambdaBody853030565);
        final SaversKt$$ExternalSyntheticLambda3 lambdaBody13122442 = new SaversKt$$ExternalSyntheticLambda3(28);
        _lambda$_13122442 = new ComposableLambdaImpl(-13122442, false, lambdaBody13122442);
        final SaversKt$$ExternalSyntheticLambda3 lambdaBody645260437 = new SaversKt$$ExternalSyntheticLambda3(29);
        lambda$645260437 = new ComposableLambdaImpl(645260437, false, lambdaBody645260437);
        // The same DashboardKt body class is built again with indices 5 to 7 and 10 in other
        // singleton holders; here it gets 1 through 4.
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody1131635933 = new DashboardKt$$ExternalSyntheticLambda11(1);
        _lambda$_1131635933 = new ComposableLambdaImpl(-1131635933, false, lambdaBody1131635933);
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody881726561 = new DashboardKt$$ExternalSyntheticLambda11(2);
        lambda$881726561 = new ComposableLambdaImpl(881726561, false, lambdaBody881726561);
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody2085601242 = new DashboardKt$$ExternalSyntheticLambda11(3);
        lambda$2085601242 = new ComposableLambdaImpl(2085601242, false, lambdaBody2085601242);
        final DashboardKt$$ExternalSyntheticLambda11 lambdaBody103292520 = new DashboardKt$$ExternalSyntheticLambda11(4);
        _lambda$_103292520 = new ComposableLambdaImpl(-103292520, false, lambdaBody103292520);
    }
}
