/*
 * Supplies a ProductViewedShortDao through PersistenceModule.INSTANCE.provideProductViewedShort;
 * unlike the other persistence factories its name lacks the Dao suffix, though the type it returns
 * is a DAO.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideProductViewedShortFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideProductViewedShortFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductViewedShortDao get() {
    // Fetches the database on every call; neither it nor the DAO is kept.
    return provideProductViewedShort((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideProductViewedShortFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideProductViewedShortFactory(appDatabaseProvider);
  }

  public static ProductViewedShortDao provideProductViewedShort(AppDatabase appDatabase) {
    ProductViewedShortDao dao = PersistenceModule.INSTANCE.provideProductViewedShort(appDatabase);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
