/*
 * Sets the injectable fields of a BaseWebTabFragment from providers handed to create.
 * injectMembers queries each provider once per fragment it receives. It first sets the android
 * injector held by the Dagger base fragment, then the activity and the preference helper through
 * the static setters.
 */
package com.cyveDex.ui.main.home.browser;

import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.util.SharedPrefHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class BaseWebTabFragment_MembersInjector implements MembersInjector<BaseWebTabFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<MainActivity> mainActivityProvider;
    private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

    private BaseWebTabFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MainActivity> mainActivityProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.mainActivityProvider = mainActivityProvider;
        this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    }

    public static MembersInjector<BaseWebTabFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MainActivity> mainActivityProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider) {
        return new BaseWebTabFragment_MembersInjector(androidInjectorProvider, mainActivityProvider, sharedPrefHelperProvider);
    }

    /**
     * The MainActivity stored is whatever the provider returns at the moment this runs. No value
     * from any provider is checked for null before it is written.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(BaseWebTabFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectMainActivity(instance, this.mainActivityProvider.get());
        injectSharedPrefHelper(instance, this.sharedPrefHelperProvider.get());
    }

    /**
     * Plain field writes, so the fields in BaseWebTabFragment must stay visible to this package.
     * Callers can also use these setters to place a value without any provider.
     */
    public static void injectMainActivity(BaseWebTabFragment instance, MainActivity mainActivity) {
        instance.mainActivity = mainActivity;
    }

    public static void injectSharedPrefHelper(BaseWebTabFragment instance, SharedPrefHelper sharedPrefHelper) {
        instance.sharedPrefHelper = sharedPrefHelper;
    }
}
