/*
 * Holds one composable lambda, created once when the class is initialised and shared through a
 * public static final field, whose body is a SaversKt lambda built with index 25.
 */
package com.welsavo.app.ui.activity;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.SaversKt$$ExternalSyntheticLambda3;

public abstract class ComposableSingletons$WelsaVoActivityKt {
    public static final ComposableLambdaImpl _lambda$_1759991056;

    static {
        final SaversKt$$ExternalSyntheticLambda3 lambdaBody1759991056 = new SaversKt$$ExternalSyntheticLambda3(25);
        // ComposableLambdaImpl takes a key, a tracking flag (false here) and the body; the key is
        // the number in the field name, negative because the name starts with an underscore.
        _lambda$_1759991056 = new ComposableLambdaImpl(-1759991056, false, lambdaBody1759991056);
    }
}
