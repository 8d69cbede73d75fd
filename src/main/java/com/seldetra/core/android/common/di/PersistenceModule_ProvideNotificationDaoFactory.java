/*
 * Supplies a NotificationDao by handing the provider's AppDatabase to
 * PersistenceModule.INSTANCE.provideNotificationDao on each get().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotificationDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideNotificationDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideNotificationDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    // Each call fetches the database again and casts it; nothing is stored between calls.
    return provideNotificationDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotificationDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideNotificationDaoFactory(appDatabaseProvider);
  }

  public static NotificationDao provideNotificationDao(AppDatabase appDatabase) {
    NotificationDao dao = PersistenceModule.INSTANCE.provideNotificationDao(appDatabase);
    // Throws a NullPointerException if the module returns null, so get() never returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
