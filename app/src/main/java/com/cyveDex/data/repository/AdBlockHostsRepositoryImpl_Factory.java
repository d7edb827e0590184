/*
 * Builds AdBlockHostsRepositoryImpl for Dagger from three providers: a local and a remote
 * AdBlockHostsRepository plus a SharedPrefHelper. create stores the providers once; get resolves
 * all three and passes them to newInstance, which calls the constructor directly.
 */
package com.cyveDex.data.repository;

import com.cyveDex.util.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdBlockHostsRepositoryImpl_Factory implements Factory<AdBlockHostsRepositoryImpl> {
  private final Provider<AdBlockHostsRepository> localDataSourceProvider;

  /**
   * Has the same type as the local provider, so only argument position keeps local and remote
   * apart; swapping them in create would swap the two sources without any compile error.
   */
  private final Provider<AdBlockHostsRepository> remoteDataSourceProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private AdBlockHostsRepositoryImpl_Factory(
      Provider<AdBlockHostsRepository> localDataSourceProvider,
      Provider<AdBlockHostsRepository> remoteDataSourceProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public AdBlockHostsRepositoryImpl get() {
    // Java evaluates arguments left to right, so local, then remote, then prefs are resolved. Each
    // call builds a new repository object.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), sharedPrefHelperProvider.get());
  }

  public static AdBlockHostsRepositoryImpl_Factory create(
      Provider<AdBlockHostsRepository> localDataSourceProvider,
      Provider<AdBlockHostsRepository> remoteDataSourceProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new AdBlockHostsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider, sharedPrefHelperProvider);
  }

  public static AdBlockHostsRepositoryImpl newInstance(AdBlockHostsRepository localDataSource,
      AdBlockHostsRepository remoteDataSource, SharedPrefHelper sharedPrefHelper) {
    return new AdBlockHostsRepositoryImpl(localDataSource, remoteDataSource, sharedPrefHelper);
  }
}
