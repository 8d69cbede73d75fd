/*
 * Supplies a GreenRewardsDao by passing the AppDatabase from its provider to
 * PersistenceModule.INSTANCE.provideGreenRewardsDao on each get().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideGreenRewardsDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideGreenRewardsDaoFactory(
      Provider appDatabaseProvider) {
    // Only stores the provider; no database is opened until get() is called.
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GreenRewardsDao get() {
    return provideGreenRewardsDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideGreenRewardsDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideGreenRewardsDaoFactory(appDatabaseProvider);
  }

  public static GreenRewardsDao provideGreenRewardsDao(AppDatabase appDatabase) {
    GreenRewardsDao dao = PersistenceModule.INSTANCE.provideGreenRewardsDao(appDatabase);
    // Throws a NullPointerException when the module returns null instead of a DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
