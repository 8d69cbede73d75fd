/*
 * Delivers a WishListShortDao. get() pulls an AppDatabase from the stored provider, passes it to
 * PersistenceModule's provide method, and rejects a null result. Instances come from create(), and
 * the static provide method serves direct callers.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.WishListShortDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideWishListShortDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideWishListShortDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WishListShortDao get() {
    return provideWishListShortDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideWishListShortDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideWishListShortDaoFactory(appDatabaseProvider);
  }

  public static WishListShortDao provideWishListShortDao(AppDatabase appDatabase) {
    // A null return from the module method makes the next line throw NullPointerException instead
    // of passing null on to consumers.
    WishListShortDao dao = PersistenceModule.INSTANCE.provideWishListShortDao(appDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
