/*
 * Supplies SharedPrefHelper by passing a DLApplication and an AppUtil, each from its own provider,
 * to UtilModule.provideSharedPrefHelper. get resolves both at call time and delegates to the
 * static provideSharedPrefHelper, which rejects a null result. The argument order in create, the
 * constructor and the module call must match, since a swap would wire the wrong provider.
 */
package com.cyveDex.di.module;

import com.cyveDex.DLApplication;
import com.cyveDex.util.AppUtil;
import com.cyveDex.util.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilModule_ProvideSharedPrefHelperFactory implements Factory<SharedPrefHelper> {
  private final UtilModule module;

  private final Provider<DLApplication> dlApplicationProvider;

  /**
   * Like dlApplicationProvider, read only inside get.
   */
  private final Provider<AppUtil> appUtilProvider;

  private UtilModule_ProvideSharedPrefHelperFactory(
      UtilModule module,
      Provider<DLApplication> dlApplicationProvider,
      Provider<AppUtil> appUtilProvider) {
    this.module = module;
    this.dlApplicationProvider = dlApplicationProvider;
    this.appUtilProvider = appUtilProvider;
  }

  @Override
  public SharedPrefHelper get() {
    // Java evaluates arguments left to right, so the application is fetched before AppUtil; each
    // call fetches both anew and caches neither.
    return provideSharedPrefHelper(
        module, dlApplicationProvider.get(), appUtilProvider.get());
  }

  public static UtilModule_ProvideSharedPrefHelperFactory create(
      UtilModule module,
      Provider<DLApplication> dlApplicationProvider,
      Provider<AppUtil> appUtilProvider) {
    return new UtilModule_ProvideSharedPrefHelperFactory(
        module, dlApplicationProvider, appUtilProvider);
  }

  public static SharedPrefHelper provideSharedPrefHelper(
      UtilModule instance, DLApplication dlApplication, AppUtil appUtil) {
    // A null SharedPrefHelper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSharedPrefHelper(dlApplication, appUtil));
  }
}
