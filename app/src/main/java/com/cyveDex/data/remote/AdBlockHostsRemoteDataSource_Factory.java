/*
 * Builds AdBlockHostsRemoteDataSource objects around an OkHttpProxyClient. create stores the
 * client provider; get fetches a client and passes it to newInstance, which calls the constructor.
 */
package com.cyveDex.data.remote;

import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdBlockHostsRemoteDataSource_Factory implements Factory<AdBlockHostsRemoteDataSource> {
  private final Provider<OkHttpProxyClient> okHttpClientProvider;

  private AdBlockHostsRemoteDataSource_Factory(Provider<OkHttpProxyClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AdBlockHostsRemoteDataSource get() {
    // Each call reads the provider again and returns a new data source, since nothing is cached.
    return newInstance(okHttpClientProvider.get());
  }

  public static AdBlockHostsRemoteDataSource_Factory create(
      Provider<OkHttpProxyClient> okHttpClientProvider) {
    return new AdBlockHostsRemoteDataSource_Factory(okHttpClientProvider);
  }

  // Takes the client directly, for callers that already have one.
  public static AdBlockHostsRemoteDataSource newInstance(OkHttpProxyClient okHttpClient) {
    return new AdBlockHostsRemoteDataSource(okHttpClient);
  }
}
