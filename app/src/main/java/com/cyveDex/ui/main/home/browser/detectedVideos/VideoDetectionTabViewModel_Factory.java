/*
 * Builds VideoDetectionTabViewModel instances from a VideoRepository, a BaseSchedulers and an
 * OkHttpProxyClient. The private constructor only keeps the three providers, and create is the way
 * to obtain a factory. get resolves each provider and forwards the values to newInstance, which
 * calls the view model's constructor directly. No result is kept here, so each get yields a fresh
 * view model.
 */
package com.cyveDex.ui.main.home.browser.detectedVideos;

import com.cyveDex.data.repository.VideoRepository;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;
import com.cyveDex.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoDetectionTabViewModel_Factory implements Factory<VideoDetectionTabViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private VideoDetectionTabViewModel_Factory(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
  }

  @Override
  public VideoDetectionTabViewModel get() {
    // Values come from the providers at call time, not at construction, so a provider may return a
    // different object on each call.
    return newInstance(videoRepositoryProvider.get(), baseSchedulersProvider.get(), okHttpProxyClientProvider.get());
  }

  public static VideoDetectionTabViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
    return new VideoDetectionTabViewModel_Factory(videoRepositoryProvider, baseSchedulersProvider, okHttpProxyClientProvider);
  }

  /**
   * This static method takes ready values instead of providers, so a caller can build the view
   * model with substitutes for any of the three dependencies.
   */
  public static VideoDetectionTabViewModel newInstance(VideoRepository videoRepository,
      BaseSchedulers baseSchedulers, OkHttpProxyClient okHttpProxyClient) {
    return new VideoDetectionTabViewModel(videoRepository, baseSchedulers, okHttpProxyClient);
  }
}
