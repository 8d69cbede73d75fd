package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotificationDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the notification DAO from the AppDatabase the provider returns. Each get() goes back
 * to that provider, so reuse of one database depends on it.
 */
public final class PersistenceModule_ProvideNotificationDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideNotificationDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotificationDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideNotificationDaoFactory(appDatabaseProvider);
  }

  public static NotificationDao provideNotificationDao(AppDatabase appDatabase) {
    NotificationDao dao = PersistenceModule.INSTANCE.provideNotificationDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
