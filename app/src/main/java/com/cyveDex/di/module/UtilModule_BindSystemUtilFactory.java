/*
 * Hands out SystemUtil by calling UtilModule.bindSystemUtil, which takes no arguments, so the
 * module given to create is the only thing this factory holds.
 */
package com.cyveDex.di.module;

import com.cyveDex.util.SystemUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory Factory} for {@link SystemUtil}. Used in {@link UtilModule}.
 */
public final class UtilModule_BindSystemUtilFactory implements Factory<SystemUtil> {
  private final UtilModule module;

  private UtilModule_BindSystemUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public SystemUtil get() {
    // Each call runs the module method again, so no SystemUtil is kept here; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindSystemUtil());
  }

  public static UtilModule_BindSystemUtilFactory create(UtilModule module) {
    return new UtilModule_BindSystemUtilFactory(module);
  }

  /** Proxies {@link UtilModule#bindSystemUtil()}. */
  public static SystemUtil bindSystemUtil(UtilModule instance) {
    // Static route for callers holding a module directly, checked for null like get.
    return Preconditions.checkNotNullFromProvides(instance.bindSystemUtil());
  }
}
