/*
 * Produces new FileUtil objects; because FileUtil takes no arguments, the factory holds no state.
 */
package com.cyveDex.util;

import dagger.internal.Factory;

public final class FileUtil_Factory implements Factory<FileUtil> {
  /**
   * Each call allocates a fresh FileUtil; only the factory itself is shared.
   */
  @Override
  public FileUtil get() {
    return newInstance();
  }

  public static FileUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUtil newInstance() {
    return new FileUtil();
  }

  public static final class InstanceHolder {
    static final FileUtil_Factory INSTANCE = new FileUtil_Factory();

    private InstanceHolder() {}
  }
}
