/*
 * Builds MainViewModel instances: get fetches a TopPagesRepository from the stored provider and
 * passes it to newInstance, which calls the constructor. Each get call yields a new view model,
 * and newInstance lets a caller supply the repository directly.
 */
package com.cyveDex.ui.main.home;

import com.cyveDex.data.repository.TopPagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
    private final Provider<TopPagesRepository> topPagesRepositoryProvider;

    private MainViewModel_Factory(Provider<TopPagesRepository> topPagesRepositoryProvider) {
        this.topPagesRepositoryProvider = topPagesRepositoryProvider;
    }

    @Override
    public MainViewModel get() {
        return newInstance(this.topPagesRepositoryProvider.get());
    }

    public static MainViewModel_Factory create(Provider<TopPagesRepository> topPagesRepositoryProvider) {
        return new MainViewModel_Factory(topPagesRepositoryProvider);
    }

    public static MainViewModel newInstance(TopPagesRepository topPagesRepository) {
        return new MainViewModel(topPagesRepository);
    }
}
