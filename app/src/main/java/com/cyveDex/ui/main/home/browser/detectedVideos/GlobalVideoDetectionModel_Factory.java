/*
 * Supplies GlobalVideoDetectionModel objects to the dependency graph. create keeps three
 * providers. Each get call resolves all three and passes them to newInstance, which calls the
 * model constructor with the repository, the schedulers and then the client. Nothing is stored
 * between calls, so each get returns a new model unless the caller caches it.
 */
package com.cyveDex.ui.main.home.browser.detectedVideos;

import com.cyveDex.data.repository.VideoRepository;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;
import com.cyveDex.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalVideoDetectionModel_Factory implements Factory<GlobalVideoDetectionModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private GlobalVideoDetectionModel_Factory(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
  }

  @Override
  public GlobalVideoDetectionModel get() {
    // The providers are resolved in argument order on every call. If any provider throws, no model
    // is built and the exception reaches the caller.
    return newInstance(videoRepositoryProvider.get(), baseSchedulersProvider.get(), okHttpProxyClientProvider.get());
  }

  public static GlobalVideoDetectionModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
    return new GlobalVideoDetectionModel_Factory(videoRepositoryProvider, baseSchedulersProvider, okHttpProxyClientProvider);
  }

  /**
   * This static path skips the providers for callers that already hold all three dependencies. Its
   * parameter order must stay in step with the model constructor.
   */
  public static GlobalVideoDetectionModel newInstance(VideoRepository videoRepository,
      BaseSchedulers baseSchedulers, OkHttpProxyClient okHttpProxyClient) {
    return new GlobalVideoDetectionModel(videoRepository, baseSchedulers, okHttpProxyClient);
  }
}
