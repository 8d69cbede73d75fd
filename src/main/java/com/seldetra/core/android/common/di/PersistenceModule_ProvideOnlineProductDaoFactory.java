/*
 * Returns an OnlineProductDao built by PersistenceModule.INSTANCE.provideOnlineProductDao from the
 * database its provider yields, repeating the lookup on every get().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.OnlineProductDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideOnlineProductDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideOnlineProductDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OnlineProductDao get() {
    // The database is requested and cast on each call; a provider of another type fails with a
    // ClassCastException.
    return provideOnlineProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideOnlineProductDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideOnlineProductDaoFactory(appDatabaseProvider);
  }

  public static OnlineProductDao provideOnlineProductDao(AppDatabase appDatabase) {
    OnlineProductDao dao = PersistenceModule.INSTANCE.provideOnlineProductDao(appDatabase);
    // Null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
