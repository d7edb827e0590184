/*
 * Supplies SystemUtil objects through one lazily created, shared factory, since SystemUtil has no
 * constructor arguments.
 */
package com.cyveDex.util;

import dagger.internal.Factory;

public final class SystemUtil_Factory implements Factory<SystemUtil> {
  /**
   * Returns a new SystemUtil each time, with no caching here.
   */
  @Override
  public SystemUtil get() {
    return newInstance();
  }

  public static SystemUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemUtil newInstance() {
    return new SystemUtil();
  }

  public static final class InstanceHolder {
    static final SystemUtil_Factory INSTANCE = new SystemUtil_Factory();

    private InstanceHolder() {}
  }
}
