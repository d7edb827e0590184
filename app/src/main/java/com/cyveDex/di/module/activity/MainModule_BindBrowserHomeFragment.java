/*
 * Registers a subcomponent for BrowserHomeFragment and places its Factory in the class-keyed map
 * of AndroidInjector factories. When a BrowserHomeFragment is injected, its class selects this
 * entry, and the Factory builds a subcomponent for that instance which then injects its members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link BrowserHomeFragment}
 */
@dagger.Module(subcomponents = MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent.class)
public abstract class MainModule_BindBrowserHomeFragment {

    /**
     * Private constructor; the module is never created, only its abstract binding is read.
     */
    private MainModule_BindBrowserHomeFragment() {
    }

    /**
     * Binds uses the Factory as the map value itself; a duplicate BrowserHomeFragment.class key
     * would fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(BrowserHomeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrowserHomeFragmentSubcomponent.Factory factory);

    /**
     * Scoped bindings here are shared only within one subcomponent, one per injected fragment.
     */
    @FragmentScoped
    @Subcomponent
    public interface BrowserHomeFragmentSubcomponent extends AndroidInjector<BrowserHomeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowserHomeFragment> {
        }
    }
}
