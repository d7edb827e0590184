/*
 * Supplies ConfigRepositoryImpl to Dagger by taking a local and a remote ConfigRepository from
 * their providers and passing both, in that order, to the constructor.
 */
package com.cyveDex.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ConfigRepository> localDataSourceProvider;

  /**
   * Typed like the local provider, so the constructor's argument order alone decides which one
   * acts as the remote source.
   */
  private final Provider<ConfigRepository> remoteDataSourceProvider;

  private ConfigRepositoryImpl_Factory(Provider<ConfigRepository> localDataSourceProvider,
      Provider<ConfigRepository> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Every call queries both providers again and wraps the results in a new ConfigRepositoryImpl.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<ConfigRepository> localDataSourceProvider,
      Provider<ConfigRepository> remoteDataSourceProvider) {
    return new ConfigRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static ConfigRepositoryImpl newInstance(ConfigRepository localDataSource,
      ConfigRepository remoteDataSource) {
    return new ConfigRepositoryImpl(localDataSource, remoteDataSource);
  }
}
