/*
 * Builds VideoRemoteDataSource objects from a VideoService provider; create stores the provider
 * and get passes one fetched service to newInstance.
 */
package com.cyveDex.data.remote;

import com.cyveDex.data.remote.service.VideoService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoRemoteDataSource_Factory implements Factory<VideoRemoteDataSource> {
  private final Provider<VideoService> videoServiceProvider;

  private VideoRemoteDataSource_Factory(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public VideoRemoteDataSource get() {
    // Not cached: every call constructs another data source.
    return newInstance(videoServiceProvider.get());
  }

  // The constructor is private, so this is the only way to get a factory.
  public static VideoRemoteDataSource_Factory create(
      Provider<VideoService> videoServiceProvider) {
    return new VideoRemoteDataSource_Factory(videoServiceProvider);
  }

  public static VideoRemoteDataSource newInstance(VideoService videoService) {
    return new VideoRemoteDataSource(videoService);
  }
}
