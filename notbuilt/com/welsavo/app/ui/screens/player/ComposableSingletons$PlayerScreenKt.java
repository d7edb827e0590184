/*
 * Holds one composable lambda built once at class initialization, wrapping a shared lambda class
 * with selector 15 and keyed by its field's number.
 */
package com.welsavo.app.ui.screens.player;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.ktor.client.plugins.HttpRequestRetryConfig$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$PlayerScreenKt {
    public static final ComposableLambdaImpl lambda$1249859011;

    static {
        lambda$1249859011 = new ComposableLambdaImpl(1249859011, false, new HttpRequestRetryConfig$$ExternalSyntheticLambda1(15));
    }
}
