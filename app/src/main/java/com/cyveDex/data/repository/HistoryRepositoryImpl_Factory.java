/*
 * Supplies HistoryRepositoryImpl to Dagger by wrapping a single local HistoryRepository taken from
 * its provider.
 */
package com.cyveDex.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryRepositoryImpl_Factory implements Factory<HistoryRepositoryImpl> {
  private final Provider<HistoryRepository> localDataSourceProvider;

  private HistoryRepositoryImpl_Factory(Provider<HistoryRepository> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public HistoryRepositoryImpl get() {
    // The provider is asked on every call, and each call returns a new HistoryRepositoryImpl
    // around whatever it yields.
    return newInstance(localDataSourceProvider.get());
  }

  public static HistoryRepositoryImpl_Factory create(
      Provider<HistoryRepository> localDataSourceProvider) {
    return new HistoryRepositoryImpl_Factory(localDataSourceProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a local source.
   */
  public static HistoryRepositoryImpl newInstance(HistoryRepository localDataSource) {
    return new HistoryRepositoryImpl(localDataSource);
  }
}
