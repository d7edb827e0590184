/*
 * Holds two composable lambdas, each built once when the class initializes. Each wraps a shared
 * lambda class picked by a small integer selector and is keyed by the number in its field name.
 */
package com.welsavo.app.ui.screens.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.ktor.client.plugins.HttpRequestRetryConfig$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$PersonScreenKt {
    public static final ComposableLambdaImpl _lambda$_1148368579;
    public static final ComposableLambdaImpl lambda$681393009;

    static {
        _lambda$_1148368579 = new ComposableLambdaImpl(-1148368579, false, new HttpRequestRetryConfig$$ExternalSyntheticLambda1(6));
        lambda$681393009 = new ComposableLambdaImpl(681393009, false, new DetailScreenKt$$ExternalSyntheticLambda95(4));
    }
}
