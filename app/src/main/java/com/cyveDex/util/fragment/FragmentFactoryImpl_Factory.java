/*
 * Supplies FragmentFactoryImpl objects to Dagger: create always returns the one shared factory
 * held in InstanceHolder, while get and newInstance build a new FragmentFactoryImpl on each call.
 */
package com.cyveDex.util.fragment;

import dagger.internal.Factory;

public final class FragmentFactoryImpl_Factory implements Factory<FragmentFactoryImpl> {

    public static final class InstanceHolder {
        static final FragmentFactoryImpl_Factory INSTANCE = new FragmentFactoryImpl_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public FragmentFactoryImpl get() {
        return newInstance();
    }

    public static FragmentFactoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FragmentFactoryImpl newInstance() {
        return new FragmentFactoryImpl();
    }
}
