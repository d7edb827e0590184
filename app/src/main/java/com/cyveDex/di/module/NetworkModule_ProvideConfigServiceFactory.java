/*
 * Gives Dagger a ConfigService that NetworkModule builds from an OkHttpClient resolved through its
 * provider.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.remote.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final NetworkModule module;

  /**
   * Typed as a plain okhttp3.OkHttpClient, so this service gets whichever OkHttpClient binding the
   * graph holds, not the OkHttpProxyClient that TopPagesRepositoryImpl takes.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideConfigServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigService get() {
    // The client provider is queried again on every call.
    return provideConfigService(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideConfigServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideConfigServiceFactory(module, okHttpClientProvider);
  }

  public static ConfigService provideConfigService(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null ConfigService from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(okHttpClient));
  }
}
