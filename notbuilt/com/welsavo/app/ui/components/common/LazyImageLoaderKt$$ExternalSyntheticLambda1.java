/*
 * Captures the arguments for an image loader call and, when invoked with a Composer and an
 * Integer, passes them on to ToastMgr.LazyImageLoader, then returns Unit.
 */
package com.welsavo.app.ui.components.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.pelmezo.ToastMgr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyImageLoaderKt$$ExternalSyntheticLambda1 implements Function2 {
    public final String f$0;
    public final String f$1;
    public final Modifier f$2;
    public final int f$4;
    public final boolean f$5;
    public final boolean f$6;

    public LazyImageLoaderKt$$ExternalSyntheticLambda1(final String f$0, final String f$1, final Modifier f$2, final int f$4, final boolean f$5, final boolean f$6, final int n) {
        this.f$0 = f$0;
        this.f$1 = f$1;
        this.f$2 = f$2;
        this.f$4 = f$4;
        this.f$5 = f$5;
        this.f$6 = f$6;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        // The first argument must be a Composer; the flags passed on are always
        // Updater.updateChangedFlags(27649), whatever the invocation arguments are.
        ToastMgr.LazyImageLoader(this.f$0, this.f$1, this.f$2, this.f$4, this.f$5, this.f$6, (Composer)o, Updater.updateChangedFlags(27649));
        return Unit.INSTANCE;
    }
}
