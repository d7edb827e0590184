/*
 * Registers MainActivity with dagger.android. The factory of its subcomponent goes into the
 * injector map under the MainActivity class key, so injecting MainActivity creates a
 * MainActivitySubcomponent built from MainModule.
 */
package com.cyveDex.di.module;

import com.cyveDex.ui.main.home.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link MainActivity}: its subcomponent holds the fragment bindings of
 * {@link MainModule}.
 */
@dagger.Module(subcomponents = ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMainActivity {
    /**
     * Never instantiated: the module only declares bindings.
     */
    private ActivityBindingModule_BindMainActivity() {
    }

    /**
     * Maps the MainActivity class to the subcomponent factory, which dagger.android looks up when
     * the activity asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

    @Subcomponent(modules = MainModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
