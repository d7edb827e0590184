/*
 * Builds SharedPrefHelper instances from an Android Context and an AppUtil, both resolved through
 * providers when get() runs.
 */
package com.cyveDex.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedPrefHelper_Factory implements Factory<SharedPrefHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUtil> appUtilProvider;

  private SharedPrefHelper_Factory(Provider<Context> contextProvider,
      Provider<AppUtil> appUtilProvider) {
    this.contextProvider = contextProvider;
    this.appUtilProvider = appUtilProvider;
  }

  /**
   * Context is fetched before AppUtil, matching the constructor's parameter order. A new helper is
   * created on every call, so callers that want one shared helper rely on the binding's scope.
   */
  @Override
  public SharedPrefHelper get() {
    return newInstance(contextProvider.get(), appUtilProvider.get());
  }

  public static SharedPrefHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppUtil> appUtilProvider) {
    return new SharedPrefHelper_Factory(contextProvider, appUtilProvider);
  }

  public static SharedPrefHelper newInstance(Context context, AppUtil appUtil) {
    return new SharedPrefHelper(context, appUtil);
  }
}
