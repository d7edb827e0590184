/*
 * Builds DaggerWorkerFactory instances from six dependency providers. create stores the providers,
 * and get resolves each one and passes the results to newInstance, which calls the
 * DaggerWorkerFactory constructor. newInstance can also be called directly with ready-made
 * objects, skipping the providers.
 */
package com.cyveDex.util.downloaders.generic_downloader;

import com.cyveDex.data.repository.ProgressRepository;
import com.cyveDex.util.FileUtil;
import com.cyveDex.util.NotificationsHelper;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.proxy_utils.CustomProxyController;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DaggerWorkerFactory_Factory implements Factory<DaggerWorkerFactory> {
  /**
   * Each provider field is set once in the constructor and only read in get, so no dependency is
   * resolved until a factory is actually requested.
   */
  private final Provider<ProgressRepository> progressProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<CustomProxyController> proxyControllerProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private DaggerWorkerFactory_Factory(Provider<ProgressRepository> progressProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.progressProvider = progressProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.proxyControllerProvider = proxyControllerProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    // Each call resolves all six providers again, in the order progress, file util, notifications
    // helper, proxy controller, OkHttp client, shared prefs. Whether two factories share the same
    // dependency objects depends on how each provider is bound.
    return newInstance(progressProvider.get(), fileUtilProvider.get(), notificationsHelperProvider.get(), proxyControllerProvider.get(), okHttpProxyClientProvider.get(), sharedPrefHelperProvider.get());
  }

  /**
   * Only stores the providers, so building this factory has no side effects until get is called.
   */
  public static DaggerWorkerFactory_Factory create(Provider<ProgressRepository> progressProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new DaggerWorkerFactory_Factory(progressProvider, fileUtilProvider, notificationsHelperProvider, proxyControllerProvider, okHttpProxyClientProvider, sharedPrefHelperProvider);
  }

  /**
   * Arguments are forwarded by position and must keep the DaggerWorkerFactory constructor's
   * parameter order; since all six types differ, a mismatch fails to compile instead of wiring the
   * wrong object.
   */
  public static DaggerWorkerFactory newInstance(ProgressRepository progress, FileUtil fileUtil,
      NotificationsHelper notificationsHelper, CustomProxyController proxyController,
      OkHttpProxyClient okHttpProxyClient, SharedPrefHelper sharedPrefHelper) {
    return new DaggerWorkerFactory(progress, fileUtil, notificationsHelper, proxyController, okHttpProxyClient, sharedPrefHelper);
  }
}
