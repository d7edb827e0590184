/*
 * Builds AdBlockHostsLocalDataSource objects from a host DAO provider and a shared-preference
 * helper provider. get reads both providers and hands the values to newInstance, which calls the
 * constructor; create only wraps the providers.
 */
package com.cyveDex.data.local;

import com.cyveDex.data.local.room.dao.AdHostDao;
import com.cyveDex.util.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdBlockHostsLocalDataSource_Factory implements Factory<AdBlockHostsLocalDataSource> {
  private final Provider<AdHostDao> adHostDaoProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private AdBlockHostsLocalDataSource_Factory(Provider<AdHostDao> adHostDaoProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.adHostDaoProvider = adHostDaoProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public AdBlockHostsLocalDataSource get() {
    // Each call constructs a new data source, since nothing is cached here; the DAO is read before
    // the helper.
    return newInstance(adHostDaoProvider.get(), sharedPrefHelperProvider.get());
  }

  public static AdBlockHostsLocalDataSource_Factory create(Provider<AdHostDao> adHostDaoProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new AdBlockHostsLocalDataSource_Factory(adHostDaoProvider, sharedPrefHelperProvider);
  }

  // Static, so callers holding the two values can build one without providers.
  public static AdBlockHostsLocalDataSource newInstance(AdHostDao adHostDao,
      SharedPrefHelper sharedPrefHelper) {
    return new AdBlockHostsLocalDataSource(adHostDao, sharedPrefHelper);
  }
}
