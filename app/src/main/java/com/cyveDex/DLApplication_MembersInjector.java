/*
 * Sets the injectable fields of a DLApplication from four providers. create wraps the providers,
 * and injectMembers asks each provider for one value and stores it on the instance: first the
 * Android injector, through the base-class injector, then the worker factory, the
 * shared-preference helper and the file utility. The static inject methods assign one field each,
 * so other code can set a single field without holding providers; they need those fields to be
 * reachable from this package.
 */
package com.cyveDex;

import com.cyveDex.util.FileUtil;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.downloaders.generic_downloader.DaggerWorkerFactory;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DLApplication_MembersInjector implements MembersInjector<DLApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DaggerWorkerFactory> workerFactoryProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private final Provider<FileUtil> fileUtilProvider;

  // Private, so instances come only from create.
  private DLApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DaggerWorkerFactory> workerFactoryProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<DLApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DaggerWorkerFactory> workerFactoryProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new DLApplication_MembersInjector(androidInjectorProvider, workerFactoryProvider, sharedPrefHelperProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(DLApplication instance) {
    // The base-class field goes first; providers are read on each injectMembers call, so calling
    // it twice fetches and assigns the values again.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectSharedPrefHelper(instance, sharedPrefHelperProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  // Plain assignment with no null check; a null argument leaves the field null.
  public static void injectWorkerFactory(DLApplication instance, DaggerWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectSharedPrefHelper(DLApplication instance,
      SharedPrefHelper sharedPrefHelper) {
    instance.sharedPrefHelper = sharedPrefHelper;
  }

  public static void injectFileUtil(DLApplication instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
