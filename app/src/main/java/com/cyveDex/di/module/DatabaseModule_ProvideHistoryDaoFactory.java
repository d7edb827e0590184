/*
 * Exposes the HistoryDao to Dagger. get resolves the AppDatabase from its provider and hands it to
 * DatabaseModule.provideHistoryDao.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  /**
   * Held directly because provideHistoryDao is an instance method of the module.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideHistoryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    // The database provider is queried again on every call.
    return provideHistoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideHistoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideHistoryDaoFactory(module, databaseProvider);
  }

  public static HistoryDao provideHistoryDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException when the module returns null, so consumers of HistoryDao never
    // receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(database));
  }
}
