/*
 * Supplies an OkHttpClient to Dagger by resolving the Application and passing it to
 * NetworkModule.provideOkHttpClient.
 */
package com.cyveDex.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Asks for android.app.Application rather than DLApplication, as the database factory does, so
   * the graph needs a binding for the Application type itself.
   */
  private final Provider<Application> applicationProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application application) {
    // Rejects a null client with NullPointerException before it reaches consumers such as the
    // ConfigService factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application));
  }
}
