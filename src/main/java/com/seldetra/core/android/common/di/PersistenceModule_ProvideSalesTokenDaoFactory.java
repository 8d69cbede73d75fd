package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SalesTokenDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a SalesTokenDao. The AppDatabase is requested from the provider on every get() call,
 * not once at construction.
 */
public final class PersistenceModule_ProvideSalesTokenDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideSalesTokenDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SalesTokenDao get() {
    return provideSalesTokenDao((AppDatabase) appDatabaseProvider.get());
  }

  /**
   * This is the only way to build an instance, since the constructor is private.
   */
  public static PersistenceModule_ProvideSalesTokenDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideSalesTokenDaoFactory(appDatabaseProvider);
  }

  public static SalesTokenDao provideSalesTokenDao(AppDatabase appDatabase) {
    SalesTokenDao dao = PersistenceModule.INSTANCE.provideSalesTokenDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
