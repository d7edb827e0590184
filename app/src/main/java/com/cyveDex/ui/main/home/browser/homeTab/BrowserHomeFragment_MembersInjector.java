/*
 * Sets the injectable fields of an existing BrowserHomeFragment from five providers. create stores
 * the providers. injectMembers resolves each one once per call and writes the fields in a fixed
 * order. The Android injector, mainActivity and sharedPrefHelper are set through the static
 * setters of DaggerFragment_MembersInjector and BaseWebTabFragment_MembersInjector, so the
 * fragment must be accepted by those setters. viewModelFactory and appUtil are set by this class's
 * own setters.
 */
package com.cyveDex.ui.main.home.browser.homeTab;

import androidx.lifecycle.ViewModelProvider;

import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.ui.main.home.browser.BaseWebTabFragment_MembersInjector;
import com.cyveDex.util.AppUtil;
import com.cyveDex.util.SharedPrefHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class BrowserHomeFragment_MembersInjector implements MembersInjector<BrowserHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppUtil> appUtilProvider;

  private BrowserHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppUtil> appUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appUtilProvider = appUtilProvider;
  }

  public static MembersInjector<BrowserHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppUtil> appUtilProvider) {
    return new BrowserHomeFragment_MembersInjector(androidInjectorProvider, mainActivityProvider, sharedPrefHelperProvider, viewModelFactoryProvider, appUtilProvider);
  }

  @Override
  public void injectMembers(BrowserHomeFragment instance) {
    // The base-type fields go first and this class's own fields last. The steps run in sequence,
    // so an exception from any provider stops the later assignments and leaves the fragment partly
    // filled.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseWebTabFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    BaseWebTabFragment_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
  }

  /**
   * Because the setter is static and public, a caller can pass its own ViewModelProvider.Factory
   * without going through a provider, for example in a test.
   */
  public static void injectViewModelFactory(BrowserHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppUtil(BrowserHomeFragment instance, AppUtil appUtil) {
    // This is a direct field write, so the field must be visible to this class.
    instance.appUtil = appUtil;
  }
}
