/*
 * Obtains a LoqateRetrieveItemDao from the AppDatabase its provider yields, delegating to
 * PersistenceModule.INSTANCE.provideLoqateRetrieveItemDao and keeping no result between calls.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideLoqateRetrieveItemDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LoqateRetrieveItemDao get() {
    // Resolves the database afresh on each call; the raw result is cast, so a provider of another
    // type fails with a ClassCastException.
    return provideLoqateRetrieveItemDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideLoqateRetrieveItemDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideLoqateRetrieveItemDaoFactory(appDatabaseProvider);
  }

  public static LoqateRetrieveItemDao provideLoqateRetrieveItemDao(AppDatabase appDatabase) {
    LoqateRetrieveItemDao dao = PersistenceModule.INSTANCE.provideLoqateRetrieveItemDao(appDatabase);
    // A null DAO from the module surfaces here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
