/*
 * Supplies BaseSchedulersImpl objects to Dagger: create returns one factory, built once when
 * InstanceHolder is first loaded, and get or newInstance construct a new BaseSchedulersImpl per
 * call.
 */
package com.cyveDex.util.scheduler;

import dagger.internal.Factory;

public final class BaseSchedulersImpl_Factory implements Factory<BaseSchedulersImpl> {

    public static final class InstanceHolder {
        static final BaseSchedulersImpl_Factory INSTANCE = new BaseSchedulersImpl_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public BaseSchedulersImpl get() {
        return newInstance();
    }

    public static BaseSchedulersImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BaseSchedulersImpl newInstance() {
        return new BaseSchedulersImpl();
    }
}
