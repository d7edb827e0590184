/*
 * Supplies BrowserViewModel objects, which take no dependencies. create always returns one shared
 * factory, and get builds a fresh view model on each call.
 */
package com.cyveDex.ui.main.home.browser;

import dagger.internal.Factory;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {

    /**
     * Java initializes this holder, and so the single factory, on the first use of INSTANCE, and
     * that initialization is thread-safe.
     */
    public static final class InstanceHolder {
        static final BrowserViewModel_Factory INSTANCE = new BrowserViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static BrowserViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public BrowserViewModel get() {
        return newInstance();
    }

    public static BrowserViewModel newInstance() {
        return new BrowserViewModel();
    }
}
