package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.CountryDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Hands out the country DAO from whichever AppDatabase the provider returns. Each get() asks that
 * provider again, so DAOs share a database only if the provider does.
 */
public final class PersistenceModule_ProvideCountryDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideCountryDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CountryDao get() {
    return provideCountryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCountryDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideCountryDaoFactory(appDatabaseProvider);
  }

  public static CountryDao provideCountryDao(AppDatabase appDatabase) {
    CountryDao dao = PersistenceModule.INSTANCE.provideCountryDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
