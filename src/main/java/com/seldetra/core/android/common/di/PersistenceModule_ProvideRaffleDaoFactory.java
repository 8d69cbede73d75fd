/*
 * Hands out a RaffleDao from the provider's AppDatabase, via
 * PersistenceModule.INSTANCE.provideRaffleDao on each get().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideRaffleDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideRaffleDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleDao get() {
    // The database is resolved again on each call and cast from the raw provider result.
    return provideRaffleDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleDaoFactory(appDatabaseProvider);
  }

  public static RaffleDao provideRaffleDao(AppDatabase appDatabase) {
    RaffleDao dao = PersistenceModule.INSTANCE.provideRaffleDao(appDatabase);
    // A null DAO is rejected here with a NullPointerException, so get() never returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
