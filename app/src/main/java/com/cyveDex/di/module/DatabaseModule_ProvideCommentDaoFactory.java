package com.cyveDex.di.module;

import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies VideoDao through DatabaseModule.provideCommentDao, with the database taken from its
 * provider on each call.
 */
public final class DatabaseModule_ProvideCommentDaoFactory implements Factory<VideoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideCommentDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    return provideCommentDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCommentDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCommentDaoFactory(module, databaseProvider);
  }

  /**
   * If provideCommentDao returns null, checkNotNullFromProvides throws a NullPointerException here
   * rather than at a later use.
   */
  public static VideoDao provideCommentDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentDao(database));
  }
}
