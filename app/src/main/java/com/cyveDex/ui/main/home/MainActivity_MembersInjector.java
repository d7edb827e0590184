/*
 * Fills the injectable fields of a MainActivity from seven providers. A caller builds one injector
 * through create, then passes each activity to injectMembers. That method asks every provider for
 * a value and hands it to the matching static inject helper, which writes the field directly. The
 * helpers can also be called on their own with values a caller already has. An injector keeps only
 * the providers, never an activity, so one injector can serve any number of activities.
 */
package com.cyveDex.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import com.cyveDex.data.repository.AdBlockHostsRepository;
import com.cyveDex.data.repository.TopPagesRepository;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.fragment.FragmentFactory;
import com.cyveDex.util.scheduler.BaseSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AdBlockHostsRepository> adBlockHostsRepositoryProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;
    private final Provider<FragmentFactory> fragmentFactoryProvider;
    private final Provider<SharedPrefHelper> sharedPrefHelperProvider;
    private final Provider<TopPagesRepository> topPagesRepositoryProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Private, so create is the only way to build one. The parameters come in injection order, not
     * in the alphabetical order of the fields above. Each has a distinct Provider type, so passing
     * two arguments in swapped positions fails to compile instead of wiring the wrong dependency.
     */
    private MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FragmentFactory> fragmentFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<BaseSchedulers> baseSchedulersProvider, Provider<AdBlockHostsRepository> adBlockHostsRepositoryProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<TopPagesRepository> topPagesRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.fragmentFactoryProvider = fragmentFactoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
        this.adBlockHostsRepositoryProvider = adBlockHostsRepositoryProvider;
        this.sharedPrefHelperProvider = sharedPrefHelperProvider;
        this.topPagesRepositoryProvider = topPagesRepositoryProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FragmentFactory> fragmentFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<BaseSchedulers> baseSchedulersProvider, Provider<AdBlockHostsRepository> adBlockHostsRepositoryProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<TopPagesRepository> topPagesRepositoryProvider) {
        return new MainActivity_MembersInjector(androidInjectorProvider, fragmentFactoryProvider, viewModelFactoryProvider, baseSchedulersProvider, adBlockHostsRepositoryProvider, sharedPrefHelperProvider, topPagesRepositoryProvider);
    }

    /**
     * Calls get() on all seven providers for every activity passed in, so whether two activities
     * share an object is decided by each provider, not here. No returned value is checked for null
     * before it is stored.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity instance) {
        // The android injector field belongs to the base activity, so that class's own helper sets
        // it, and it is set first. The remaining fields follow in constructor order, which is also
        // the order in which the providers are asked for values.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectFragmentFactory(instance, this.fragmentFactoryProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectBaseSchedulers(instance, this.baseSchedulersProvider.get());
        injectAdBlockHostsRepository(instance, this.adBlockHostsRepositoryProvider.get());
        injectSharedPrefHelper(instance, this.sharedPrefHelperProvider.get());
        injectTopPagesRepository(instance, this.topPagesRepositoryProvider.get());
    }

    /**
     * Each helper is a single field assignment with no checks. It compiles only while the
     * MainActivity field stays non-private and visible to this package. It lets a caller set one
     * dependency without building any provider.
     */
    public static void injectAdBlockHostsRepository(MainActivity instance, AdBlockHostsRepository adBlockHostsRepository) {
        instance.adBlockHostsRepository = adBlockHostsRepository;
    }

    public static void injectBaseSchedulers(MainActivity instance, BaseSchedulers baseSchedulers) {
        instance.baseSchedulers = baseSchedulers;
    }

    public static void injectFragmentFactory(MainActivity instance, FragmentFactory fragmentFactory) {
        instance.fragmentFactory = fragmentFactory;
    }

    public static void injectSharedPrefHelper(MainActivity instance, SharedPrefHelper sharedPrefHelper) {
        instance.sharedPrefHelper = sharedPrefHelper;
    }

    public static void injectTopPagesRepository(MainActivity instance, TopPagesRepository topPagesRepository) {
        instance.topPagesRepository = topPagesRepository;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
