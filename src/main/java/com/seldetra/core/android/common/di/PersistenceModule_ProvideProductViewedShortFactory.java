package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Returns a ProductViewedShortDao, although the class and method names drop the "Dao" suffix. Each
 * get() asks the database provider again.
 */
public final class PersistenceModule_ProvideProductViewedShortFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideProductViewedShortFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductViewedShortDao get() {
    return provideProductViewedShort((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideProductViewedShortFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideProductViewedShortFactory(appDatabaseProvider);
  }

  public static ProductViewedShortDao provideProductViewedShort(AppDatabase appDatabase) {
    ProductViewedShortDao dao = PersistenceModule.INSTANCE.provideProductViewedShort(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
