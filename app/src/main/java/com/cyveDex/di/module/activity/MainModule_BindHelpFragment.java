/*
 * Registers a subcomponent for HelpFragment and adds its Factory to the map of AndroidInjector
 * factories keyed by fragment class. Injecting a HelpFragment looks up HelpFragment.class, builds
 * a subcomponent for that instance through the Factory, and injects its members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.help.HelpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link HelpFragment}
 */
@dagger.Module(subcomponents = MainModule_BindHelpFragment.HelpFragmentSubcomponent.class)
public abstract class MainModule_BindHelpFragment {

    /**
     * Private constructor; the module exists only for its abstract binding.
     */
    private MainModule_BindHelpFragment() {
    }

    /**
     * Binds makes the Factory itself the map value; a second HelpFragment.class entry would be a
     * duplicate key error.
     */
    @Binds
    @IntoMap
    @ClassKey(HelpFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings are shared only inside one subcomponent, one per HelpFragment.
     */
    @FragmentScoped
    @Subcomponent
    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpFragment> {
        }
    }
}
