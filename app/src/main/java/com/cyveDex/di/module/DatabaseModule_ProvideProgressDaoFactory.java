/*
 * Exposes the ProgressDao to Dagger. get resolves the AppDatabase from its provider and passes it
 * to DatabaseModule.provideProgressDao.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.ProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideProgressDaoFactory implements Factory<ProgressDao> {
  /**
   * Held directly because provideProgressDao is an instance method of the module.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideProgressDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProgressDao get() {
    // Queries the database provider on every call, then asks the module for the DAO.
    return provideProgressDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideProgressDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProgressDaoFactory(module, databaseProvider);
  }

  public static ProgressDao provideProgressDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module yields null, so consumers of ProgressDao never get
    // null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressDao(database));
  }
}
