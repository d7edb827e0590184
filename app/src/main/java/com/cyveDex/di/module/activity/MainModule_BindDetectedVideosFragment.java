/*
 * Registers a subcomponent for DetectedVideosTabFragment and contributes its Factory to the
 * class-keyed map of AndroidInjector factories. The key is the fragment class, not this module's
 * name, so injection of a DetectedVideosTabFragment finds this entry, builds a subcomponent for
 * the instance, and injects its members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.home.browser.detectedVideos.DetectedVideosTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link DetectedVideosTabFragment}
 */
@dagger.Module(subcomponents = MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent.class)
public abstract class MainModule_BindDetectedVideosFragment {

    /**
     * Private constructor; only the abstract binding of this module is ever used.
     */
    private MainModule_BindDetectedVideosFragment() {
    }

    /**
     * The ClassKey must be the exact fragment class being injected, because lookup is by runtime
     * class; a duplicate key would be rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(DetectedVideosTabFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetectedVideosTabFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings are shared within a single subcomponent, that is, a single fragment
     * instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface DetectedVideosTabFragmentSubcomponent extends AndroidInjector<DetectedVideosTabFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetectedVideosTabFragment> {
        }
    }
}
