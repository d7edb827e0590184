/*
 * Registers a subcomponent for WebTabFragment and places its Factory in the class-keyed map of
 * AndroidInjector factories. When a WebTabFragment is injected, its class picks this entry, and
 * the Factory creates a subcomponent for that instance which injects its members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link WebTabFragment}
 */
@dagger.Module(subcomponents = MainModule_BindWebTabFragment.WebTabFragmentSubcomponent.class)
public abstract class MainModule_BindWebTabFragment {

    /**
     * Private constructor; only the abstract binding of this module is ever read.
     */
    private MainModule_BindWebTabFragment() {
    }

    /**
     * The Factory is bound as the map value directly; a repeated WebTabFragment.class key would be
     * rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(WebTabFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebTabFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings are shared within one subcomponent, which serves a single
     * WebTabFragment.
     */
    @FragmentScoped
    @Subcomponent
    public interface WebTabFragmentSubcomponent extends AndroidInjector<WebTabFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebTabFragment> {
        }
    }
}
