/*
 * Supplies VideoService to the dependency graph by passing a CustomProxyController, taken from its
 * own provider, to NetworkModule.provideVideoService. create pairs a module with that provider,
 * and get resolves the controller at call time and routes through the static provideVideoService,
 * which refuses a null result.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.remote.service.VideoService;
import com.cyveDex.util.proxy_utils.CustomProxyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final NetworkModule module;

  private final Provider<CustomProxyController> proxyControllerProvider;

  private NetworkModule_ProvideVideoServiceFactory(
      NetworkModule module, Provider<CustomProxyController> proxyControllerProvider) {
    this.module = module;
    this.proxyControllerProvider = proxyControllerProvider;
  }

  @Override
  public VideoService get() {
    // The module method runs again on every call, and this class stores no VideoService between
    // calls.
    return provideVideoService(module, proxyControllerProvider.get());
  }

  public static NetworkModule_ProvideVideoServiceFactory create(
      NetworkModule module, Provider<CustomProxyController> proxyControllerProvider) {
    return new NetworkModule_ProvideVideoServiceFactory(module, proxyControllerProvider);
  }

  public static VideoService provideVideoService(
      NetworkModule instance, CustomProxyController proxyController) {
    // A null from the module becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVideoService(proxyController));
  }
}
