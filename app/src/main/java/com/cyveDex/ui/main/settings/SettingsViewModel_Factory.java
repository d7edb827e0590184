/*
 * Supplies SettingsViewModel instances built around a SharedPrefHelper obtained from a provider.
 */
package com.cyveDex.ui.main.settings;

import com.cyveDex.util.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private SettingsViewModel_Factory(Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  /**
   * Resolves the helper afresh on each call and wraps it in a new view model; whether the helper
   * is shared depends on the provider's binding.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(sharedPrefHelperProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new SettingsViewModel_Factory(sharedPrefHelperProvider);
  }

  public static SettingsViewModel newInstance(SharedPrefHelper sharedPrefHelper) {
    return new SettingsViewModel(sharedPrefHelper);
  }
}
