/*
 * Hands out AppUtil by calling UtilModule.bindAppUtil, which takes no arguments, so the module
 * passed to create is the only state this factory holds.
 */
package com.cyveDex.di.module;

import com.cyveDex.util.AppUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link dagger.internal.Factory Factory} for {@link AppUtil}. Used in {@link UtilModule}.
 */
public final class UtilModule_BindAppUtilFactory implements Factory<AppUtil> {
  private final UtilModule module;

  private UtilModule_BindAppUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public AppUtil get() {
    // Each get runs bindAppUtil again and throws NullPointerException if it returned null; no
    // result is kept.
    return Preconditions.checkNotNullFromProvides(module.bindAppUtil());
  }

  public static UtilModule_BindAppUtilFactory create(UtilModule module) {
    return new UtilModule_BindAppUtilFactory(module);
  }

  /** Proxies {@link UtilModule#bindAppUtil()}. */
  public static AppUtil bindAppUtil(UtilModule instance) {
    // Static route for callers holding a module directly, with the same null check as get.
    return Preconditions.checkNotNullFromProvides(instance.bindAppUtil());
  }
}
