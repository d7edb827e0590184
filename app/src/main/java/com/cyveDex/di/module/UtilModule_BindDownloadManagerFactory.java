/*
 * Hands out the platform DownloadManager by giving the Application from applicationProvider to
 * UtilModule.bindDownloadManager. The Application is requested only when get runs, not when create
 * builds the factory, so building this factory never touches the Application.
 */
package com.cyveDex.di.module;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for {@link DownloadManager}. Used in {@link
 * UtilModule}.
 */
public final class UtilModule_BindDownloadManagerFactory implements Factory<DownloadManager> {
  private final UtilModule module;

  /**
   * Resolved lazily in get, once per call, never in the constructor.
   */
  private final Provider<Application> applicationProvider;

  private UtilModule_BindDownloadManagerFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    // Each call fetches the Application and calls the module again; a null manager from the module
    // throws NullPointerException here rather than being handed on.
    return Preconditions.checkNotNullFromProvides(
        module.bindDownloadManager(applicationProvider.get()));
  }

  public static UtilModule_BindDownloadManagerFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_BindDownloadManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link UtilModule#bindDownloadManager}. */
  public static DownloadManager bindDownloadManager(UtilModule instance, Application application) {
    // Static route for callers that already hold an Application, applying the same null check as
    // get.
    return Preconditions.checkNotNullFromProvides(instance.bindDownloadManager(application));
  }
}
