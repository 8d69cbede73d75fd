package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the green rewards DAO from the AppDatabase the provider returns. Each get() goes back
 * to that provider, so reuse of one database depends on it.
 */
public final class PersistenceModule_ProvideGreenRewardsDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideGreenRewardsDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GreenRewardsDao get() {
    return provideGreenRewardsDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideGreenRewardsDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideGreenRewardsDaoFactory(appDatabaseProvider);
  }

  public static GreenRewardsDao provideGreenRewardsDao(AppDatabase appDatabase) {
    GreenRewardsDao dao = PersistenceModule.INSTANCE.provideGreenRewardsDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
