/*
 * Fills the seven injectable fields of a BrowserFragment, including the proxy helpers, a view
 * model factory and the host activity. create stores the providers in a new injector. For each
 * fragment, injectMembers first sets the android injector kept by the Dagger base fragment. It
 * then asks every other provider for a value and hands it to the matching static setter. The
 * setters write fields directly and may be called alone with values a caller already holds.
 */
package com.cyveDex.ui.main.home.browser;

import androidx.lifecycle.ViewModelProvider;

import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.util.AppUtil;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.proxy_utils.CustomProxyController;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<AppUtil> appUtilProvider;
    private final Provider<MainActivity> mainActivityProvider;
    private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;
    private final Provider<CustomProxyController> proxyControllerProvider;
    private final Provider<SharedPrefHelper> sharedPrefHelperProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Private and reached only through create. The parameter order matches the order injectMembers
     * uses, while the fields are declared alphabetically. Distinct Provider types make a swapped
     * argument a compile error rather than a wrong injection.
     */
    private BrowserFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainActivity> mainActivityProvider, Provider<AppUtil> appUtilProvider, Provider<CustomProxyController> proxyControllerProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mainActivityProvider = mainActivityProvider;
        this.appUtilProvider = appUtilProvider;
        this.proxyControllerProvider = proxyControllerProvider;
        this.sharedPrefHelperProvider = sharedPrefHelperProvider;
        this.okHttpProxyClientProvider = okHttpProxyClientProvider;
    }

    public static MembersInjector<BrowserFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainActivity> mainActivityProvider, Provider<AppUtil> appUtilProvider, Provider<CustomProxyController> proxyControllerProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<OkHttpProxyClient> okHttpProxyClientProvider) {
        return new BrowserFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mainActivityProvider, appUtilProvider, proxyControllerProvider, sharedPrefHelperProvider, okHttpProxyClientProvider);
    }

    /**
     * Every call queries all seven providers again, in the order listed. Any object a provider
     * creates afresh is therefore created once per fragment. Nulls pass through unchecked.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(BrowserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectMainActivity(instance, this.mainActivityProvider.get());
        injectAppUtil(instance, this.appUtilProvider.get());
        injectProxyController(instance, this.proxyControllerProvider.get());
        injectSharedPrefHelper(instance, this.sharedPrefHelperProvider.get());
        injectOkHttpProxyClient(instance, this.okHttpProxyClientProvider.get());
    }

    /**
     * Each setter is one assignment into a BrowserFragment field, so that field must not be
     * private. Nothing is validated.
     */
    public static void injectAppUtil(BrowserFragment instance, AppUtil appUtil) {
        instance.appUtil = appUtil;
    }

    public static void injectMainActivity(BrowserFragment instance, MainActivity mainActivity) {
        instance.mainActivity = mainActivity;
    }

    /**
     * The OkHttp proxy client and the proxy controller come from separate providers and are set
     * independently. Nothing in this class links one to the other.
     */
    public static void injectOkHttpProxyClient(BrowserFragment instance, OkHttpProxyClient okHttpProxyClient) {
        instance.okHttpProxyClient = okHttpProxyClient;
    }

    public static void injectProxyController(BrowserFragment instance, CustomProxyController proxyController) {
        instance.proxyController = proxyController;
    }

    public static void injectSharedPrefHelper(BrowserFragment instance, SharedPrefHelper sharedPrefHelper) {
        instance.sharedPrefHelper = sharedPrefHelper;
    }

    public static void injectViewModelFactory(BrowserFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
