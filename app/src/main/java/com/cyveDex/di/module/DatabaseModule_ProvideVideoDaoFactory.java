package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies VideoDao through DatabaseModule.provideVideoDao, with the database taken from its
 * provider on each call.
 */
public final class DatabaseModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideVideoDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    return provideVideoDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideVideoDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideVideoDaoFactory(module, databaseProvider);
  }

  /**
   * If provideVideoDao returns null, checkNotNullFromProvides throws a NullPointerException here
   * rather than at a later use.
   */
  public static VideoDao provideVideoDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDao(database));
  }
}
