package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.OnlineProductDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the online product DAO from the AppDatabase the provider returns. Each get() goes back
 * to that provider, so reuse of one database depends on it.
 */
public final class PersistenceModule_ProvideOnlineProductDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideOnlineProductDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OnlineProductDao get() {
    return provideOnlineProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideOnlineProductDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideOnlineProductDaoFactory(appDatabaseProvider);
  }

  public static OnlineProductDao provideOnlineProductDao(AppDatabase appDatabase) {
    OnlineProductDao dao = PersistenceModule.INSTANCE.provideOnlineProductDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
