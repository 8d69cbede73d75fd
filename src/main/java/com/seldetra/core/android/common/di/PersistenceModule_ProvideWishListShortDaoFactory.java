package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.WishListShortDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a WishListShortDao. Construction stores the provider only, and no database access
 * happens before get().
 */
public final class PersistenceModule_ProvideWishListShortDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideWishListShortDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WishListShortDao get() {
    return provideWishListShortDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideWishListShortDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideWishListShortDaoFactory(appDatabaseProvider);
  }

  /**
   * Static, so callers holding an AppDatabase can obtain the DAO without creating a factory.
   */
  public static WishListShortDao provideWishListShortDao(AppDatabase appDatabase) {
    WishListShortDao dao = PersistenceModule.INSTANCE.provideWishListShortDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
