package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.UserDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a UserDao. The AppDatabase is fetched from the provider again on each get().
 */
public final class PersistenceModule_ProvideUserDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideUserDaoFactory(c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // A provider yielding a non-AppDatabase fails here with ClassCastException.
    return provideUserDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideUserDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideUserDaoFactory(appDatabaseProvider);
  }

  public static UserDao provideUserDao(AppDatabase appDatabase) {
    UserDao dao = PersistenceModule.INSTANCE.provideUserDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
