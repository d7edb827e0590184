/*
 * Exposes the AdHostDao from DatabaseModule to Dagger. get resolves the AppDatabase from its
 * provider and asks the module for the DAO.
 */
package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.AdHostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideAdHostDaoFactory implements Factory<AdHostDao> {
  /**
   * The module is held directly rather than through a provider because provideAdHostDao is an
   * instance method on it.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideAdHostDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdHostDao get() {
    return provideAdHostDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAdHostDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAdHostDaoFactory(module, databaseProvider);
  }

  public static AdHostDao provideAdHostDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null, so a missing DAO fails here rather
    // than later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAdHostDao(database));
  }
}
