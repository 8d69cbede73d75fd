/*
 * Builds NotificationsViewModel instances for Dagger. get() pulls a NotificationRepository from
 * the stored provider and passes it to newInstance, so each call yields a new view model.
 * newInstance can also be called directly with a repository.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.notifications.repo.NotificationRepository;

import dagger.internal.Provider;

public final class NotificationsViewModel_Factory implements Provider {
   private final Provider notificationRepositoryProvider;

   private NotificationsViewModel_Factory(Provider notificationRepositoryProvider) {
      this.notificationRepositoryProvider = notificationRepositoryProvider;
   }

   public static NotificationsViewModel_Factory create(Provider notificationRepositoryProvider) {
      return new NotificationsViewModel_Factory(notificationRepositoryProvider);
   }

   public static NotificationsViewModel newInstance(NotificationRepository repository) {
      return new NotificationsViewModel(repository);
   }

   @Override
   public NotificationsViewModel get() {
      // The provider is asked on every call, so its scoping decides whether view models share one
      // repository.
      return newInstance((NotificationRepository)this.notificationRepositoryProvider.get());
   }
}
