/*
 * Obtains the AppDatabase for Dagger by resolving the DLApplication from its provider and passing
 * it to DatabaseModule.provideDatabase.
 */
package com.cyveDex.di.module;

import com.cyveDex.DLApplication;
import com.cyveDex.data.local.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<DLApplication> applicationProvider;

  private DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<DLApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call goes back to the module, so any sharing of one database instance must come from
    // how this factory is scoped or wrapped, not from this code.
    return provideDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<DLApplication> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, DLApplication application) {
    // A null from the module becomes a NullPointerException here instead of reaching the DAO
    // factories that take an AppDatabase.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(application));
  }
}
