/*
 * Holds two composable lambdas built once at class initialization from one shared lambda class,
 * with selectors 13 and 14. Each is keyed by the number in its field name, so the two keep
 * separate identities.
 */
package com.welsavo.app.ui.screens.player;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.detail.DetailScreenKt$$ExternalSyntheticLambda95;

public abstract class ComposableSingletons$TrackSelectionDialogsKt {
    public static final ComposableLambdaImpl lambda$162254225;
    public static final ComposableLambdaImpl lambda$1251095632;

    static {
        lambda$162254225 = new ComposableLambdaImpl(162254225, false, new DetailScreenKt$$ExternalSyntheticLambda95(13));
        lambda$1251095632 = new ComposableLambdaImpl(1251095632, false, new DetailScreenKt$$ExternalSyntheticLambda95(14));
    }
}
