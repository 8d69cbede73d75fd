package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the Loqate retrieve-item DAO from the AppDatabase the provider returns. Each get()
 * goes back to that provider, so whether DAOs share one database depends on it.
 */
public final class PersistenceModule_ProvideLoqateRetrieveItemDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LoqateRetrieveItemDao get() {
    return provideLoqateRetrieveItemDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideLoqateRetrieveItemDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(appDatabaseProvider);
  }

  public static LoqateRetrieveItemDao provideLoqateRetrieveItemDao(AppDatabase appDatabase) {
    LoqateRetrieveItemDao dao = PersistenceModule.INSTANCE.provideLoqateRetrieveItemDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
