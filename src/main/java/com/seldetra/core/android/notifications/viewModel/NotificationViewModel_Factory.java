/*
 * Creates NotificationViewModel objects from a NotificationRepository provider. get builds a new
 * view model on each call, and newInstance takes the repository directly.
 */
package com.seldetra.core.android.notifications.viewModel;

import com.seldetra.core.android.notifications.repo.NotificationRepository;

import dagger.internal.Provider;

public final class NotificationViewModel_Factory implements Provider<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The repository is fetched on every call, so each view model gets whatever instance the
    // provider supplies at that moment.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider);
  }

  public static NotificationViewModel newInstance(NotificationRepository notificationRepository) {
    return new NotificationViewModel(notificationRepository);
  }
}
