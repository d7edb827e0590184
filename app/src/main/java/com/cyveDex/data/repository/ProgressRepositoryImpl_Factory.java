/*
 * Supplies ProgressRepositoryImpl to Dagger around one local ProgressRepository resolved through
 * its provider.
 */
package com.cyveDex.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProgressRepositoryImpl_Factory implements Factory<ProgressRepositoryImpl> {
  private final Provider<ProgressRepository> localDataSourceProvider;

  private ProgressRepositoryImpl_Factory(Provider<ProgressRepository> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ProgressRepositoryImpl get() {
    // Each call resolves the local source again and builds a new ProgressRepositoryImpl; any
    // sharing depends on how that provider is bound.
    return newInstance(localDataSourceProvider.get());
  }

  public static ProgressRepositoryImpl_Factory create(
      Provider<ProgressRepository> localDataSourceProvider) {
    return new ProgressRepositoryImpl_Factory(localDataSourceProvider);
  }

  /**
   * Builds the repository directly from a source that is already in hand, without using a
   * provider.
   */
  public static ProgressRepositoryImpl newInstance(ProgressRepository localDataSource) {
    return new ProgressRepositoryImpl(localDataSource);
  }
}
