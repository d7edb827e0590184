/*
 * Supplies a ProgressRepository to an already-built NotificationReceiver by writing it straight
 * into its progressRepository field. create wraps the provider, and injectMembers pulls one
 * repository from it and passes it to injectProgressRepository.
 */
package com.cyveDex.util.downloaders;

import com.cyveDex.data.repository.ProgressRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<ProgressRepository> progressRepositoryProvider;

  private NotificationReceiver_MembersInjector(Provider<ProgressRepository> progressRepositoryProvider) {
    this.progressRepositoryProvider = progressRepositoryProvider;
  }

  public static MembersInjector<NotificationReceiver> create(
      Provider<ProgressRepository> progressRepositoryProvider) {
    return new NotificationReceiver_MembersInjector(progressRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    injectProgressRepository(instance, progressRepositoryProvider.get());
  }

  public static void injectProgressRepository(NotificationReceiver instance,
      ProgressRepository progressRepository) {
    // Direct assignment means this field on NotificationReceiver cannot be private, and it stays
    // null until injectMembers or this method runs.
    instance.progressRepository = progressRepository;
  }
}
