/*
 * Registers a subcomponent for BrowserFragment and contributes its Factory to the class-keyed map
 * of AndroidInjector factories. Injecting a BrowserFragment looks up BrowserFragment.class in that
 * map, creates a subcomponent for the instance through the Factory, and fills its injected
 * members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.home.browser.BrowserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link BrowserFragment}
 */
@dagger.Module(subcomponents = MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.class)
public abstract class MainModule_BindBrowserFragment {

    /**
     * Private so the module is never instantiated; it holds only an abstract binding.
     */
    private MainModule_BindBrowserFragment() {
    }

    /**
     * The Factory is bound directly as the map value, and a repeated BrowserFragment.class key
     * would be rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(BrowserFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BrowserFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped objects live as long as one subcomponent, which serves one fragment instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface BrowserFragmentSubcomponent extends AndroidInjector<BrowserFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowserFragment> {
        }
    }
}
