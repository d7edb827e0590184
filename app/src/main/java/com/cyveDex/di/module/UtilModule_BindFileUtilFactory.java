/*
 * Hands out FileUtil by calling UtilModule.bindFileUtil, which takes no arguments, so the module
 * given to create is the only state kept here.
 */
package com.cyveDex.di.module;

import com.cyveDex.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory Factory} for {@link FileUtil}. Used in {@link UtilModule}.
 */
public final class UtilModule_BindFileUtilFactory implements Factory<FileUtil> {
  private final UtilModule module;

  private UtilModule_BindFileUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public FileUtil get() {
    // Every call runs the module method again and throws NullPointerException on a null result;
    // nothing is stored.
    return Preconditions.checkNotNullFromProvides(module.bindFileUtil());
  }

  public static UtilModule_BindFileUtilFactory create(UtilModule module) {
    return new UtilModule_BindFileUtilFactory(module);
  }

  /** Proxies {@link UtilModule#bindFileUtil()}. */
  public static FileUtil bindFileUtil(UtilModule instance) {
    // Static route with the same null check, for callers that hold the module directly.
    return Preconditions.checkNotNullFromProvides(instance.bindFileUtil());
  }
}
