/*
 * Registers a subcomponent for SettingsFragment and adds its Factory to the class-keyed map of
 * AndroidInjector factories. When a SettingsFragment is injected, its class selects this entry,
 * and the Factory builds a subcomponent for that instance which then injects its members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link SettingsFragment}
 */
@dagger.Module(subcomponents = MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainModule_BindSettingsFragment {

    /**
     * Private constructor; the module is never created, only its abstract binding is read.
     */
    private MainModule_BindSettingsFragment() {
    }

    /**
     * The Factory serves directly as the map value; a second SettingsFragment.class entry would be
     * a duplicate key error.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings are shared only within one subcomponent, one per SettingsFragment.
     */
    @FragmentScoped
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }
}
