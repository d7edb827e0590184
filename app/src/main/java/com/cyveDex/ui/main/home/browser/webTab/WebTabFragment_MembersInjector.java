/*
 * Sets the injectable fields of an existing WebTabFragment from seven providers. create stores
 * them. injectMembers resolves each provider once per call and writes its value, starting with the
 * fields set through the DaggerFragment_MembersInjector and BaseWebTabFragment_MembersInjector
 * setters. It then sets this fragment's viewModelFactory, appUtil, proxyController and
 * okHttpProxyClient through the static setters below. Every setter is a direct field assignment,
 * so calling injectMembers again overwrites all seven fields with whatever the providers return at
 * that moment.
 */
package com.cyveDex.ui.main.home.browser.webTab;

import androidx.lifecycle.ViewModelProvider;

import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.ui.main.home.browser.BaseWebTabFragment_MembersInjector;
import com.cyveDex.util.AppUtil;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.proxy_utils.CustomProxyController;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

/**
 * This class keeps no state beyond the providers, so one injector can fill any number of
 * WebTabFragment instances.
 */
public final class WebTabFragment_MembersInjector implements MembersInjector<WebTabFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppUtil> appUtilProvider;

  private final Provider<CustomProxyController> proxyControllerProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private WebTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appUtilProvider = appUtilProvider;
    this.proxyControllerProvider = proxyControllerProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
  }

  public static MembersInjector<WebTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
    return new WebTabFragment_MembersInjector(androidInjectorProvider, mainActivityProvider, sharedPrefHelperProvider, viewModelFactoryProvider, appUtilProvider, proxyControllerProvider, okHttpProxyClientProvider);
  }

  @Override
  public void injectMembers(WebTabFragment instance) {
    // The assignments happen in the listed order. If a provider throws partway, the fields after
    // it keep their earlier values, which are null on a fresh fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseWebTabFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    BaseWebTabFragment_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
    // proxyController and okHttpProxyClient are set last. Code that reads them must run after
    // injectMembers has returned.
    injectProxyController(instance, proxyControllerProvider.get());
    injectOkHttpProxyClient(instance, okHttpProxyClientProvider.get());
  }

  public static void injectViewModelFactory(WebTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppUtil(WebTabFragment instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  /**
   * This static setter lets a caller install a CustomProxyController directly, without a provider.
   */
  public static void injectProxyController(WebTabFragment instance,
      CustomProxyController proxyController) {
    instance.proxyController = proxyController;
  }

  /**
   * The fragment holds whatever client the provider gave. Whether it is the same object other
   * classes receive depends on the provider's scope, not on this setter.
   */
  public static void injectOkHttpProxyClient(WebTabFragment instance,
      OkHttpProxyClient okHttpProxyClient) {
    instance.okHttpProxyClient = okHttpProxyClient;
  }
}
