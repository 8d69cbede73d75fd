/*
 * Fills the notificationRepository, raffleRepository and analyticsHelper fields of a
 * BaseFirebaseNotificationService from three providers. injectMembers asks each provider once per
 * call and hands the value to a static setter. Each setter writes the field directly, so those
 * fields must stay visible to this package. The setters can also be called alone to set just one
 * field.
 */
package com.seldetra.core.android.notifications.service;

import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class BaseFirebaseNotificationService_MembersInjector implements MembersInjector<BaseFirebaseNotificationService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RaffleRepository> raffleRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so instances come only from create, which stores the three providers as given.
   */
  private BaseFirebaseNotificationService_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RaffleRepository> raffleRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<BaseFirebaseNotificationService> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RaffleRepository> raffleRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BaseFirebaseNotificationService_MembersInjector(notificationRepositoryProvider, raffleRepositoryProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BaseFirebaseNotificationService instance) {
    // The order is fixed: notifications, then raffles, then analytics. If a provider throws, the
    // fields after it are left as they were.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectRaffleRepository(instance, raffleRepositoryProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectNotificationRepository(BaseFirebaseNotificationService instance,
      NotificationRepository notificationRepository) {
    // Overwrites any earlier value, and no null check is made on the argument.
    instance.notificationRepository = notificationRepository;
  }

  public static void injectRaffleRepository(BaseFirebaseNotificationService instance,
      RaffleRepository raffleRepository) {
    instance.raffleRepository = raffleRepository;
  }

  public static void injectAnalyticsHelper(BaseFirebaseNotificationService instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
