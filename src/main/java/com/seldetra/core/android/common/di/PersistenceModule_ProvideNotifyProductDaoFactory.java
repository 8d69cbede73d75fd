package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotifyProductDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the notify-product DAO from the AppDatabase the provider returns. Each get() goes back
 * to that provider, so reuse of one database depends on it.
 */
public final class PersistenceModule_ProvideNotifyProductDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideNotifyProductDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotifyProductDao get() {
    return provideNotifyProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotifyProductDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideNotifyProductDaoFactory(appDatabaseProvider);
  }

  public static NotifyProductDao provideNotifyProductDao(AppDatabase appDatabase) {
    NotifyProductDao dao = PersistenceModule.INSTANCE.provideNotifyProductDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
