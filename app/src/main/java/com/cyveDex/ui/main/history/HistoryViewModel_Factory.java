/*
 * Dagger factory for HistoryViewModel. create wraps a provider of the repository, and each get()
 * takes a repository from it and builds a fresh view model through newInstance. The constructor is
 * private, so create is the only way to get a factory.
 */
package com.cyveDex.ui.main.history;

import com.cyveDex.data.repository.HistoryRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies HistoryViewModel to Dagger (in the form of the other generated ViewModel factories).
 */
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<HistoryRepositoryImpl> historyRepositoryProvider;

  private HistoryViewModel_Factory(Provider<HistoryRepositoryImpl> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    return newInstance(historyRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<HistoryRepositoryImpl> historyRepositoryProvider) {
    return new HistoryViewModel_Factory(historyRepositoryProvider);
  }

  public static HistoryViewModel newInstance(HistoryRepositoryImpl historyRepository) {
    return new HistoryViewModel(historyRepository);
  }
}
