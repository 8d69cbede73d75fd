package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.StoreDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a StoreDao. Whether repeated get() calls share one DAO depends on the provider and
 * PersistenceModule, not on this class.
 */
public final class PersistenceModule_ProvideStoreDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideStoreDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    return provideStoreDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStoreDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideStoreDaoFactory(appDatabaseProvider);
  }

  /**
   * Static, so code already holding an AppDatabase can get the DAO without a factory.
   */
  public static StoreDao provideStoreDao(AppDatabase appDatabase) {
    StoreDao dao = PersistenceModule.INSTANCE.provideStoreDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
