/*
 * Creates BrowserHomeViewModel instances from an OkHttpProxyClient provider and a BaseSchedulers
 * provider. get resolves both providers on each call and passes the values to newInstance, which
 * calls the constructor, so every get returns a new view model.
 */
package com.cyveDex.ui.main.home.browser.homeTab;

import com.cyveDex.util.proxy_utils.OkHttpProxyClient;
import com.cyveDex.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrowserHomeViewModel_Factory implements Factory<BrowserHomeViewModel> {
  private final Provider<OkHttpProxyClient> okHttpClientProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private BrowserHomeViewModel_Factory(Provider<OkHttpProxyClient> okHttpClientProvider,
      Provider<BaseSchedulers> baseSchedulersProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
  }

  @Override
  public BrowserHomeViewModel get() {
    // The client is resolved before the schedulers, matching the constructor's parameter order. A
    // failing provider stops the build before the constructor runs.
    return newInstance(okHttpClientProvider.get(), baseSchedulersProvider.get());
  }

  public static BrowserHomeViewModel_Factory create(Provider<OkHttpProxyClient> okHttpClientProvider,
      Provider<BaseSchedulers> baseSchedulersProvider) {
    return new BrowserHomeViewModel_Factory(okHttpClientProvider, baseSchedulersProvider);
  }

  public static BrowserHomeViewModel newInstance(OkHttpProxyClient okHttpClient,
      BaseSchedulers baseSchedulers) {
    return new BrowserHomeViewModel(okHttpClient, baseSchedulers);
  }
}
