/*
 * Builds dependency-free AppUtil objects through one shared, stateless factory.
 */
package com.cyveDex.util;

import dagger.internal.Factory;

public final class AppUtil_Factory implements Factory<AppUtil> {
  @Override
  public AppUtil get() {
    return newInstance();
  }

  /**
   * The nested holder is initialised on first use, so this always returns the same factory.
   */
  public static AppUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUtil newInstance() {
    return new AppUtil();
  }

  public static final class InstanceHolder {
    static final AppUtil_Factory INSTANCE = new AppUtil_Factory();

    private InstanceHolder() {}
  }
}
