/*
 * Builds ConfigLocalDataSource objects from a ConfigDao provider: create wraps the provider, and
 * get fetches a DAO and passes it to newInstance.
 */
package com.cyveDex.data.local;

import com.cyveDex.data.local.room.dao.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigLocalDataSource_Factory implements Factory<ConfigLocalDataSource> {
  private final Provider<ConfigDao> configDaoProvider;

  private ConfigLocalDataSource_Factory(Provider<ConfigDao> configDaoProvider) {
    this.configDaoProvider = configDaoProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    // A fresh data source is made on every call, since no result is kept.
    return newInstance(configDaoProvider.get());
  }

  public static ConfigLocalDataSource_Factory create(Provider<ConfigDao> configDaoProvider) {
    return new ConfigLocalDataSource_Factory(configDaoProvider);
  }

  // Builds one directly from a DAO, with no provider involved.
  public static ConfigLocalDataSource newInstance(ConfigDao configDao) {
    return new ConfigLocalDataSource(configDao);
  }
}
