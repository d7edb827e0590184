/*
 * Builds CustomProxyController for Dagger from a SharedPrefHelper provider and a BaseSchedulers
 * provider. get resolves both providers and passes them to newInstance, which constructs a new
 * controller each time.
 */
package com.cyveDex.util.proxy_utils;

import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomProxyController_Factory implements Factory<CustomProxyController> {
    private final Provider<BaseSchedulers> schedulersProvider;
    private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

    /**
     * The parameters arrive shared-preferences first and schedulers second, the reverse of the
     * field declaration order, and get keeps that order when it calls newInstance.
     */
    private CustomProxyController_Factory(Provider<SharedPrefHelper> provider, Provider<BaseSchedulers> provider2) {
        this.sharedPrefHelperProvider = provider;
        this.schedulersProvider = provider2;
    }

    public static CustomProxyController_Factory create(Provider<SharedPrefHelper> provider, Provider<BaseSchedulers> provider2) {
        return new CustomProxyController_Factory(provider, provider2);
    }

    public static CustomProxyController newInstance(SharedPrefHelper sharedPrefHelper, BaseSchedulers baseSchedulers) {
        return new CustomProxyController(sharedPrefHelper, baseSchedulers);
    }

    @Override
    public CustomProxyController get() {
        return newInstance(this.sharedPrefHelperProvider.get(), this.schedulersProvider.get());
    }
}
