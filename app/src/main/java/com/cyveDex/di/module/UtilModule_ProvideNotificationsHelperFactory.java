/*
 * Supplies NotificationsHelper by passing the DLApplication from dlApplicationProvider to
 * UtilModule.provideNotificationsHelper. get resolves the application at call time and delegates
 * to the static provideNotificationsHelper, so both paths share one null check and the application
 * is never requested before the helper itself is.
 */
package com.cyveDex.di.module;

import com.cyveDex.DLApplication;
import com.cyveDex.util.NotificationsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilModule_ProvideNotificationsHelperFactory implements Factory<NotificationsHelper> {
  private final UtilModule module;

  /**
   * Read once per get, never when the factory is built.
   */
  private final Provider<DLApplication> dlApplicationProvider;

  private UtilModule_ProvideNotificationsHelperFactory(
      UtilModule module, Provider<DLApplication> dlApplicationProvider) {
    this.module = module;
    this.dlApplicationProvider = dlApplicationProvider;
  }

  @Override
  public NotificationsHelper get() {
    // No helper is cached here: each call fetches the application and runs the module method
    // again.
    return provideNotificationsHelper(module, dlApplicationProvider.get());
  }

  public static UtilModule_ProvideNotificationsHelperFactory create(
      UtilModule module, Provider<DLApplication> dlApplicationProvider) {
    return new UtilModule_ProvideNotificationsHelperFactory(module, dlApplicationProvider);
  }

  public static NotificationsHelper provideNotificationsHelper(
      UtilModule instance, DLApplication dlApplication) {
    // A null from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsHelper(dlApplication));
  }
}
