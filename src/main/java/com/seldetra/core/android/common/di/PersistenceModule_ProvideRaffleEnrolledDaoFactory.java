package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the enrolled-raffle DAO from the AppDatabase the provider returns. Each get() goes
 * back to that provider, so reuse of one database depends on it.
 */
public final class PersistenceModule_ProvideRaffleEnrolledDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideRaffleEnrolledDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleEnrolledDao get() {
    return provideRaffleEnrolledDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleEnrolledDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleEnrolledDaoFactory(appDatabaseProvider);
  }

  public static RaffleEnrolledDao provideRaffleEnrolledDao(AppDatabase appDatabase) {
    RaffleEnrolledDao dao = PersistenceModule.INSTANCE.provideRaffleEnrolledDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
