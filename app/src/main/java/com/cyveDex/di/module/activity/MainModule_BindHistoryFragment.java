/*
 * Registers a subcomponent for HistoryFragment and contributes its Factory to the class-keyed map
 * of AndroidInjector factories. When a HistoryFragment is injected, its class picks this entry,
 * and the Factory builds a subcomponent for that instance which fills its injected members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.history.HistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link HistoryFragment}
 */
@dagger.Module(subcomponents = MainModule_BindHistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class MainModule_BindHistoryFragment {

    /**
     * Private constructor; the module is never instantiated, only its abstract binding is read.
     */
    private MainModule_BindHistoryFragment() {
    }

    /**
     * The Factory is bound directly as the map value; a duplicate HistoryFragment.class key would
     * fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(HistoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped objects are shared within one subcomponent, one per fragment instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HistoryFragment> {
        }
    }
}
