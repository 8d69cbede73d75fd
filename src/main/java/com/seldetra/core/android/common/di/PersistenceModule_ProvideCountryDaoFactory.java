/*
 * Hands out a CountryDao taken from the AppDatabase its provider supplies, through
 * PersistenceModule.INSTANCE.provideCountryDao.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.CountryDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideCountryDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideCountryDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CountryDao get() {
    // The database is requested on every call; this factory keeps neither it nor the DAO.
    return provideCountryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCountryDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideCountryDaoFactory(appDatabaseProvider);
  }

  public static CountryDao provideCountryDao(AppDatabase appDatabase) {
    CountryDao dao = PersistenceModule.INSTANCE.provideCountryDao(appDatabase);
    // Null from the module becomes a NullPointerException, so get() never returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
