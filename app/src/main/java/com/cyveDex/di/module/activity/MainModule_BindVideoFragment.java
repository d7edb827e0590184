/*
 * Registers a subcomponent for VideoFragment and contributes its Factory to the map of
 * AndroidInjector factories keyed by fragment class. Injecting a VideoFragment looks up
 * VideoFragment.class, builds a subcomponent for that instance through the Factory, and fills its
 * injected members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.video.VideoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link VideoFragment}
 */
@dagger.Module(subcomponents = MainModule_BindVideoFragment.VideoFragmentSubcomponent.class)
public abstract class MainModule_BindVideoFragment {

    /**
     * Private constructor; the module holds only an abstract binding and is never instantiated.
     */
    private MainModule_BindVideoFragment() {
    }

    /**
     * Binds uses the Factory itself as the map value; a duplicate VideoFragment.class key would
     * fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoFragment.class)
    public abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(VideoFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped objects are shared within one subcomponent, one per fragment instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoFragment> {
        }
    }
}
