/*
 * Produces the app's WorkerFactory for Dagger. It holds the MyWorkerModule plus six providers, and
 * get resolves each of them in constructor order and passes the values to the static
 * workerFactory, which delegates to the module and rejects a null result. create is the only way
 * to build this factory because the constructor is private.
 */
package com.cyveDex.di.module;

import androidx.work.WorkerFactory;

import com.cyveDex.data.repository.ProgressRepository;
import com.cyveDex.util.FileUtil;
import com.cyveDex.util.NotificationsHelper;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.proxy_utils.CustomProxyController;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyWorkerModule_WorkerFactoryFactory implements Factory<WorkerFactory> {
  /**
   * Held directly because workerFactory is an instance method of the module.
   */
  private final MyWorkerModule module;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<CustomProxyController> proxyControllerProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  /**
   * The parameter order here must match the order in create and in workerFactory. Because the six
   * providers all have distinct types, a mismatch fails to compile rather than passing the wrong
   * dependency.
   */
  private MyWorkerModule_WorkerFactoryFactory(MyWorkerModule module,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<FileUtil> fileUtilProvider, Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.module = module;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.proxyControllerProvider = proxyControllerProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public WorkerFactory get() {
    // Resolves the progress repository, file util, notifications helper, proxy controller, proxy
    // client and prefs in that order, querying each provider once per call. A failure in any
    // provider stops the call before the module runs.
    return workerFactory(module, progressRepositoryProvider.get(), fileUtilProvider.get(), notificationsHelperProvider.get(), proxyControllerProvider.get(), okHttpProxyClientProvider.get(), sharedPrefHelperProvider.get());
  }

  public static MyWorkerModule_WorkerFactoryFactory create(MyWorkerModule module,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<FileUtil> fileUtilProvider, Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new MyWorkerModule_WorkerFactoryFactory(module, progressRepositoryProvider, fileUtilProvider, notificationsHelperProvider, proxyControllerProvider, okHttpProxyClientProvider, sharedPrefHelperProvider);
  }

  public static WorkerFactory workerFactory(MyWorkerModule instance,
      ProgressRepository progressRepository, FileUtil fileUtil,
      NotificationsHelper notificationsHelper, CustomProxyController proxyController,
      OkHttpProxyClient okHttpProxyClient, SharedPrefHelper sharedPrefHelper) {
    // Delegates to the module's instance method with the six dependencies and throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.workerFactory(progressRepository, fileUtil, notificationsHelper, proxyController, okHttpProxyClient, sharedPrefHelper));
  }
}
