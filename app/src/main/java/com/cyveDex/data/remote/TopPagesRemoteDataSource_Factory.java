/*
 * Builds TopPagesRemoteDataSource objects from a ConfigService provider, the same service type the
 * config remote source takes. create stores the provider; get fetches a service and passes it to
 * newInstance.
 */
package com.cyveDex.data.remote;

import com.cyveDex.data.remote.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopPagesRemoteDataSource_Factory implements Factory<TopPagesRemoteDataSource> {
  private final Provider<ConfigService> configServiceProvider;

  private TopPagesRemoteDataSource_Factory(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public TopPagesRemoteDataSource get() {
    // Each call yields a new data source built from a freshly requested service.
    return newInstance(configServiceProvider.get());
  }

  public static TopPagesRemoteDataSource_Factory create(
      Provider<ConfigService> configServiceProvider) {
    return new TopPagesRemoteDataSource_Factory(configServiceProvider);
  }

  // Direct construction from a service.
  public static TopPagesRemoteDataSource newInstance(ConfigService configService) {
    return new TopPagesRemoteDataSource(configService);
  }
}
