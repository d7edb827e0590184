/*
 * Registers a subcomponent for BookmarksFragment and adds its factory to the map of
 * AndroidInjector factories keyed by fragment class. When a BookmarksFragment is injected, the
 * injector looks up this key, builds a subcomponent for that instance through the Factory, and
 * injects the fragment's members.
 */
package com.cyveDex.di.module.activity;

import com.cyveDex.di.FragmentScoped;
import com.cyveDex.ui.main.bookmarks.BookmarksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link BookmarksFragment}
 */
@dagger.Module(subcomponents = MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent.class)
public abstract class MainModule_BindBookmarksFragment {

    /**
     * Private and never instantiated; only the abstract binding is read.
     */
    private MainModule_BindBookmarksFragment() {
    }

    /**
     * Binds makes the subcomponent Factory itself the map value, so no body is needed; a second
     * entry with the same ClassKey would be a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ClassKey(BookmarksFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookmarksFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings are shared within one subcomponent, meaning one injected fragment
     * instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface BookmarksFragmentSubcomponent extends AndroidInjector<BookmarksFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookmarksFragment> {
        }
    }
}
