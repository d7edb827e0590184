/*
 * Exposes the PageDao to Dagger by resolving the AppDatabase through its provider and asking
 * DatabaseModule for the DAO.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.PageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidePageDaoFactory implements Factory<PageDao> {
  /**
   * Kept as a plain reference because providePageDao is called on this module instance.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvidePageDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PageDao get() {
    // Resolves the database anew on each call before the DAO lookup.
    return providePageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidePageDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePageDaoFactory(module, databaseProvider);
  }

  public static PageDao providePageDao(DatabaseModule instance, AppDatabase database) {
    // A null PageDao from the module fails here with NullPointerException instead of reaching its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePageDao(database));
  }
}
