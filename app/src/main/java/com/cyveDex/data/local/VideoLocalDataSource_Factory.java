/*
 * Builds VideoLocalDataSource objects: get fetches a VideoDao from the stored provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.cyveDex.data.local;

import com.cyveDex.data.local.room.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoLocalDataSource_Factory implements Factory<VideoLocalDataSource> {
  private final Provider<VideoDao> videoDaoProvider;

  private VideoLocalDataSource_Factory(Provider<VideoDao> videoDaoProvider) {
    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public VideoLocalDataSource get() {
    // A new data source is created on each call.
    return newInstance(videoDaoProvider.get());
  }

  // Stores the provider only; nothing is fetched yet.
  public static VideoLocalDataSource_Factory create(Provider<VideoDao> videoDaoProvider) {
    return new VideoLocalDataSource_Factory(videoDaoProvider);
  }

  // Usable without a provider when a DAO is already at hand.
  public static VideoLocalDataSource newInstance(VideoDao videoDao) {
    return new VideoLocalDataSource(videoDao);
  }
}
