/*
 * Hands out IntentUtil by giving UtilModule.bindIntentUtil a FileUtil drawn from fileUtilProvider.
 * The FileUtil is resolved only when get runs, so IntentUtil always receives whatever that
 * provider yields at that moment, and create can wire the two before any FileUtil exists.
 */
package com.cyveDex.di.module;

import com.cyveDex.util.FileUtil;
import com.cyveDex.util.IntentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for {@link IntentUtil}. Used in {@link UtilModule}.
 */
public final class UtilModule_BindIntentUtilFactory implements Factory<IntentUtil> {
  private final UtilModule module;

  /**
   * Queried once per get, never at construction.
   */
  private final Provider<FileUtil> fileUtilProvider;

  private UtilModule_BindIntentUtilFactory(
      UtilModule module, Provider<FileUtil> fileUtilProvider) {
    this.module = module;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public IntentUtil get() {
    // FileUtil is fetched first, then the module is called; a null IntentUtil throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.bindIntentUtil(fileUtilProvider.get()));
  }

  public static UtilModule_BindIntentUtilFactory create(
      UtilModule module, Provider<FileUtil> fileUtilProvider) {
    return new UtilModule_BindIntentUtilFactory(module, fileUtilProvider);
  }

  /** Proxies {@link UtilModule#bindIntentUtil(FileUtil)}. */
  public static IntentUtil bindIntentUtil(UtilModule instance, FileUtil fileUtil) {
    // Static route for callers that already hold a FileUtil, with the same null check.
    return Preconditions.checkNotNullFromProvides(instance.bindIntentUtil(fileUtil));
  }
}
