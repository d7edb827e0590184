/*
 * Builds ProgressLocalDataSource objects from a ProgressDao provider; create stores the provider,
 * and each get fetches a DAO and passes it to newInstance.
 */
package com.cyveDex.data.local;

import com.cyveDex.data.local.room.dao.ProgressDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProgressLocalDataSource_Factory implements Factory<ProgressLocalDataSource> {
  private final Provider<ProgressDao> progressDaoProvider;

  // Private, so create is the only way to obtain a factory.
  private ProgressLocalDataSource_Factory(Provider<ProgressDao> progressDaoProvider) {
    this.progressDaoProvider = progressDaoProvider;
  }

  @Override
  public ProgressLocalDataSource get() {
    // Each call makes a new data source; the result is not kept.
    return newInstance(progressDaoProvider.get());
  }

  public static ProgressLocalDataSource_Factory create(Provider<ProgressDao> progressDaoProvider) {
    return new ProgressLocalDataSource_Factory(progressDaoProvider);
  }

  public static ProgressLocalDataSource newInstance(ProgressDao progressDao) {
    return new ProgressLocalDataSource(progressDao);
  }
}
