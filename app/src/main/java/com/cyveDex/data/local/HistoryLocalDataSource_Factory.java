/*
 * Builds HistoryLocalDataSource objects: get asks the HistoryDao provider for a DAO and hands it
 * to newInstance, which calls the constructor.
 */
package com.cyveDex.data.local;

import com.cyveDex.data.local.room.dao.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryLocalDataSource_Factory implements Factory<HistoryLocalDataSource> {
  private final Provider<HistoryDao> historyDaoProvider;

  private HistoryLocalDataSource_Factory(Provider<HistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public HistoryLocalDataSource get() {
    // No caching, so each call yields a separate data source object.
    return newInstance(historyDaoProvider.get());
  }

  // Only wraps the provider; no DAO is fetched until get runs.
  public static HistoryLocalDataSource_Factory create(Provider<HistoryDao> historyDaoProvider) {
    return new HistoryLocalDataSource_Factory(historyDaoProvider);
  }

  public static HistoryLocalDataSource newInstance(HistoryDao historyDao) {
    return new HistoryLocalDataSource(historyDao);
  }
}
