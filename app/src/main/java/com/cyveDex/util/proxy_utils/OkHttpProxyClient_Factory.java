/*
 * Builds OkHttpProxyClient for Dagger by resolving an OkHttpClient and a CustomProxyController on
 * each get and passing both to newInstance, which constructs a new client wrapper every time.
 */
package com.cyveDex.util.proxy_utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpProxyClient_Factory implements Factory<OkHttpProxyClient> {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<CustomProxyController> proxyControllerProvider;

    private OkHttpProxyClient_Factory(Provider<OkHttpClient> provider, Provider<CustomProxyController> provider2) {
        this.okHttpClientProvider = provider;
        this.proxyControllerProvider = provider2;
    }

    public static OkHttpProxyClient_Factory create(Provider<OkHttpClient> provider, Provider<CustomProxyController> provider2) {
        return new OkHttpProxyClient_Factory(provider, provider2);
    }

    public static OkHttpProxyClient newInstance(OkHttpClient okHttpClient, CustomProxyController customProxyController) {
        return new OkHttpProxyClient(okHttpClient, customProxyController);
    }

    @Override
    public OkHttpProxyClient get() {
        // Both providers are called on every get, so nothing is cached here; whether the
        // underlying OkHttpClient is shared depends on what its provider returns.
        return newInstance(this.okHttpClientProvider.get(), this.proxyControllerProvider.get());
    }
}
