/*
 * Supplies VideoRepositoryImpl to Dagger, built around one remote VideoRepository. Unlike the
 * other repository factories here, it takes no local source.
 */
package com.cyveDex.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  private final Provider<VideoRepository> remoteDataSourceProvider;

  private VideoRepositoryImpl_Factory(Provider<VideoRepository> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public VideoRepositoryImpl get() {
    // Resolves the remote source from its provider on each call and wraps it in a new
    // VideoRepositoryImpl.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static VideoRepositoryImpl_Factory create(
      Provider<VideoRepository> remoteDataSourceProvider) {
    return new VideoRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static VideoRepositoryImpl newInstance(VideoRepository remoteDataSource) {
    return new VideoRepositoryImpl(remoteDataSource);
  }
}
