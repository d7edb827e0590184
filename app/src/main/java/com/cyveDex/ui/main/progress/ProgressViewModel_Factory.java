/*
 * Builds a ProgressViewModel from a FileUtil and a ProgressRepository, each taken from its
 * provider at the moment get() runs.
 */
package com.cyveDex.ui.main.progress;

import com.cyveDex.data.repository.ProgressRepository;
import com.cyveDex.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private ProgressViewModel_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<ProgressRepository> progressRepositoryProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
  }

  /**
   * Every call yields a new ProgressViewModel, and the two providers are asked in argument order,
   * file utility first.
   */
  @Override
  public ProgressViewModel get() {
    return newInstance(fileUtilProvider.get(), progressRepositoryProvider.get());
  }

  public static ProgressViewModel_Factory create(Provider<FileUtil> fileUtilProvider,
      Provider<ProgressRepository> progressRepositoryProvider) {
    return new ProgressViewModel_Factory(fileUtilProvider, progressRepositoryProvider);
  }

  /**
   * A direct construction path that skips the providers, for callers that already hold both
   * dependencies.
   */
  public static ProgressViewModel newInstance(FileUtil fileUtil,
      ProgressRepository progressRepository) {
    return new ProgressViewModel(fileUtil, progressRepository);
  }
}
