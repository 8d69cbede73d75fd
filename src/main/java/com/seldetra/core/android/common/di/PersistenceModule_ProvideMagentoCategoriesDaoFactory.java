package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the Magento category DAO. The method name says "Categories" while the type is
 * MagentoCategoryDao. Each get() asks the database provider again.
 */
public final class PersistenceModule_ProvideMagentoCategoriesDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideMagentoCategoriesDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MagentoCategoryDao get() {
    return provideMagentoCategoriesDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideMagentoCategoriesDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideMagentoCategoriesDaoFactory(appDatabaseProvider);
  }

  public static MagentoCategoryDao provideMagentoCategoriesDao(AppDatabase appDatabase) {
    MagentoCategoryDao dao = PersistenceModule.INSTANCE.provideMagentoCategoriesDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
