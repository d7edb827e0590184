/*
 * Registers a subcomponent for ProgressFragment and places its Factory in the map of
 * AndroidInjector factories keyed by fragment class. Injecting a ProgressFragment looks up
 * ProgressFragment.class, creates a subcomponent for that instance through the Factory, and
 * injects its members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.progress.ProgressFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link ProgressFragment}
 */
@dagger.Module(subcomponents = MainModule_BindProgressFragment.ProgressFragmentSubcomponent.class)
public abstract class MainModule_BindProgressFragment {

    /**
     * Private constructor; only the abstract binding of this module is used.
     */
    private MainModule_BindProgressFragment() {
    }

    /**
     * Binds makes the Factory the map value itself; a repeated ProgressFragment.class key would be
     * rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(ProgressFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProgressFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live as long as one subcomponent, which serves one fragment
     * instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface ProgressFragmentSubcomponent extends AndroidInjector<ProgressFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProgressFragment> {
        }
    }
}
