/*
 * Produces WebTabViewModel objects from a HistoryRepository, a BaseSchedulers and an
 * AdBlockHostsRepository. create keeps the three providers. get resolves them and hands the values
 * to newInstance, which calls the constructor. Each get builds a new view model, and no instance
 * is held here.
 */
package com.cyveDex.ui.main.home.browser.webTab;

import com.cyveDex.data.repository.AdBlockHostsRepository;
import com.cyveDex.data.repository.HistoryRepository;
import com.cyveDex.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebTabViewModel_Factory implements Factory<WebTabViewModel> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private final Provider<AdBlockHostsRepository> adBlockHostsRepositoryProvider;

  private WebTabViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<AdBlockHostsRepository> adBlockHostsRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.adBlockHostsRepositoryProvider = adBlockHostsRepositoryProvider;
  }

  @Override
  public WebTabViewModel get() {
    // The providers are read in constructor order: history, schedulers, then the ad-block hosts
    // repository. An exception from any of them prevents construction.
    return newInstance(historyRepositoryProvider.get(), baseSchedulersProvider.get(), adBlockHostsRepositoryProvider.get());
  }

  public static WebTabViewModel_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<AdBlockHostsRepository> adBlockHostsRepositoryProvider) {
    return new WebTabViewModel_Factory(historyRepositoryProvider, baseSchedulersProvider, adBlockHostsRepositoryProvider);
  }

  /**
   * The parameter order here differs from the field order used in some sibling factories, so
   * callers of this static method must follow this signature exactly.
   */
  public static WebTabViewModel newInstance(HistoryRepository historyRepository,
      BaseSchedulers baseSchedulers, AdBlockHostsRepository adBlockHostsRepository) {
    return new WebTabViewModel(historyRepository, baseSchedulers, adBlockHostsRepository);
  }
}
