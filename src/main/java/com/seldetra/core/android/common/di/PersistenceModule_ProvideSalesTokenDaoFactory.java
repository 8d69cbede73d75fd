/*
 * Builds a SalesTokenDao on demand. get() takes an AppDatabase from the wrapped provider and
 * delegates to PersistenceModule, then null-checks the result. create() is the only way to build
 * an instance, and the static provide method skips the provider entirely.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SalesTokenDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideSalesTokenDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideSalesTokenDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SalesTokenDao get() {
    return provideSalesTokenDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSalesTokenDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideSalesTokenDaoFactory(appDatabaseProvider);
  }

  public static SalesTokenDao provideSalesTokenDao(AppDatabase appDatabase) {
    SalesTokenDao dao = PersistenceModule.INSTANCE.provideSalesTokenDao(appDatabase);
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
