/*
 * Bridges a Provider of AppDatabase to a SearchHistoryDao. Each get() resolves the database,
 * passes it to PersistenceModule's provide method, and rejects a null result before returning it.
 * The static provide method can also be called directly with an existing database.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideSearchHistoryDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  /**
   * The constructor is private, so create() is the only entry point. The database provider is
   * stored unresolved until get() runs.
   */
  private PersistenceModule_ProvideSearchHistoryDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    return provideSearchHistoryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSearchHistoryDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideSearchHistoryDaoFactory(appDatabaseProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao(AppDatabase appDatabase) {
    SearchHistoryDao dao = PersistenceModule.INSTANCE.provideSearchHistoryDao(appDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
