/*
 * Exposes the ConfigDao to Dagger by resolving the AppDatabase through its provider and passing it
 * to DatabaseModule.provideConfigDao.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  /**
   * Kept as a plain reference because provideConfigDao is called on this module instance.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideConfigDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigDao get() {
    // The database is requested from its provider on every call before the module is asked for the
    // DAO.
    return provideConfigDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(module, databaseProvider);
  }

  public static ConfigDao provideConfigDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDao(database));
  }
}
