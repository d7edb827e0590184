/*
 * Creates IntentUtil objects, each wrapping a FileUtil obtained from the provider held since
 * create.
 */
package com.cyveDex.util;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntentUtil_Factory implements Factory<IntentUtil> {
  /**
   * Unlike the argument-free factories, this one cannot be a shared singleton because it carries a
   * provider.
   */
  private final Provider<FileUtil> fileUtilProvider;

  private IntentUtil_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public IntentUtil get() {
    return newInstance(fileUtilProvider.get());
  }

  public static IntentUtil_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new IntentUtil_Factory(fileUtilProvider);
  }

  public static IntentUtil newInstance(FileUtil fileUtil) {
    return new IntentUtil(fileUtil);
  }
}
