/*
 * Produces a RaffleEnrolledDao, separate from the RaffleDao factory, by passing the provider's
 * AppDatabase to PersistenceModule.INSTANCE.provideRaffleEnrolledDao on every get().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideRaffleEnrolledDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideRaffleEnrolledDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleEnrolledDao get() {
    // Each call fetches and casts the database anew; this factory caches nothing.
    return provideRaffleEnrolledDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleEnrolledDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleEnrolledDaoFactory(appDatabaseProvider);
  }

  public static RaffleEnrolledDao provideRaffleEnrolledDao(AppDatabase appDatabase) {
    RaffleEnrolledDao dao = PersistenceModule.INSTANCE.provideRaffleEnrolledDao(appDatabase);
    // Null from the module surfaces as a NullPointerException rather than reaching callers.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
