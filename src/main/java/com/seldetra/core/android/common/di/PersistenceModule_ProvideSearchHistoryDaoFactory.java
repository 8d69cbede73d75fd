package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a SearchHistoryDao built from whatever AppDatabase the provider returns at each get().
 */
public final class PersistenceModule_ProvideSearchHistoryDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideSearchHistoryDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    // The cast throws ClassCastException if the provider yields anything other than an
    // AppDatabase.
    return provideSearchHistoryDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSearchHistoryDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideSearchHistoryDaoFactory(appDatabaseProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao(AppDatabase appDatabase) {
    SearchHistoryDao dao = PersistenceModule.INSTANCE.provideSearchHistoryDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
