/*
 * Supplies a RafflePushDataDao through Dagger's Provider interface. get() resolves an AppDatabase
 * from the stored provider, hands it to the PersistenceModule singleton, and null-checks the DAO
 * that comes back. Instances come only from the static create(), while the static provide method
 * serves callers that already hold a database.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideRafflePushDataDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideRafflePushDataDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RafflePushDataDao get() {
    // Each call resolves the database again and calls the module method again, so any caching is
    // up to the provider passed in or the module.
    return provideRafflePushDataDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRafflePushDataDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideRafflePushDataDaoFactory(appDatabaseProvider);
  }

  public static RafflePushDataDao provideRafflePushDataDao(AppDatabase appDatabase) {
    RafflePushDataDao dao = PersistenceModule.INSTANCE.provideRafflePushDataDao(appDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
