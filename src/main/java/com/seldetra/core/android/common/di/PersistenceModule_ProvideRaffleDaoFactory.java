package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RaffleDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the raffle DAO from whichever AppDatabase the provider returns. Each get() asks that
 * provider again, so DAOs share a database only if it does.
 */
public final class PersistenceModule_ProvideRaffleDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideRaffleDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RaffleDao get() {
    return provideRaffleDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRaffleDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideRaffleDaoFactory(appDatabaseProvider);
  }

  public static RaffleDao provideRaffleDao(AppDatabase appDatabase) {
    RaffleDao dao = PersistenceModule.INSTANCE.provideRaffleDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
