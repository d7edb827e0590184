/*
 * Supplies TopPagesRepositoryImpl to Dagger from a local and a remote TopPagesRepository and an
 * OkHttpProxyClient. create stores the three providers, and get resolves them left to right and
 * passes them to newInstance, which calls the constructor.
 */
package com.cyveDex.data.repository;

import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopPagesRepositoryImpl_Factory implements Factory<TopPagesRepositoryImpl> {
  private final Provider<TopPagesRepository> localDataSourceProvider;

  /**
   * Shares its type with the local provider, so the two are told apart only by their position in
   * create and in the constructor.
   */
  private final Provider<TopPagesRepository> remoteDataSourceProvider;

  private final Provider<OkHttpProxyClient> okHttpClientProvider;

  private TopPagesRepositoryImpl_Factory(
      Provider<TopPagesRepository> localDataSourceProvider,
      Provider<TopPagesRepository> remoteDataSourceProvider,
      Provider<OkHttpProxyClient> okHttpClientProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TopPagesRepositoryImpl get() {
    // Every call builds a new repository. Whether the three dependencies are shared depends on how
    // their providers are bound.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), okHttpClientProvider.get());
  }

  public static TopPagesRepositoryImpl_Factory create(
      Provider<TopPagesRepository> localDataSourceProvider,
      Provider<TopPagesRepository> remoteDataSourceProvider,
      Provider<OkHttpProxyClient> okHttpClientProvider) {
    return new TopPagesRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider, okHttpClientProvider);
  }

  public static TopPagesRepositoryImpl newInstance(TopPagesRepository localDataSource,
      TopPagesRepository remoteDataSource, OkHttpProxyClient okHttpClient) {
    return new TopPagesRepositoryImpl(localDataSource, remoteDataSource, okHttpClient);
  }
}
