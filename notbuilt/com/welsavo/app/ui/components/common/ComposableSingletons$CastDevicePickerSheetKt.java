/*
 * Holds three composable lambdas, each created once in the static initialiser and read through
 * public static final fields, so every read returns the same instance. Two bodies are SaversKt
 * lambdas built with indices 26 and 27, and one is a BadgeKt lambda built with index 12. Each is
 * wrapped in ComposableLambdaImpl with a fixed key and tracking turned off.
 */
package com.welsavo.app.ui.components.common;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.SaversKt$$ExternalSyntheticLambda3;

public abstract class ComposableSingletons$CastDevicePickerSheetKt {
    public static final ComposableLambdaImpl _lambda$_187086643;

    public static final ComposableLambdaImpl _lambda$_662428053;

    public static final ComposableLambdaImpl lambda$1228108536;

    static {
        // Field names map to keys by sign: _lambda$_187086643 gets -187086643, while
        // lambda$1228108536 further down, with no leading underscore, gets +1228108536.
        final SaversKt$$ExternalSyntheticLambda3 lambdaBody187086643 = new SaversKt$$ExternalSyntheticLambda3(26);
        _lambda$_187086643 = new ComposableLambdaImpl(-187086643, false, lambdaBody187086643);
        final BadgeKt$$ExternalSyntheticLambda2 lambdaBody662428053 = new BadgeKt$$ExternalSyntheticLambda2(12);
        _lambda$_662428053 = new ComposableLambdaImpl(-662428053, false, lambdaBody662428053);
        final SaversKt$$ExternalSyntheticLambda3 lambdaBody1228108536 = new SaversKt$$ExternalSyntheticLambda3(27);
        lambda$1228108536 = new ComposableLambdaImpl(1228108536, false, lambdaBody1228108536);
    }
}
