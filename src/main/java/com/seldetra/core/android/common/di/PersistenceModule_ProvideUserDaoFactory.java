/*
 * Turns a Provider of AppDatabase into a UserDao. get() resolves and casts the database, delegates
 * to PersistenceModule, and null-checks the DAO before returning it. create() is the only way to
 * build the factory.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.UserDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideUserDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideUserDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // Nothing is memoized here. Every call repeats the database lookup and the module call.
    return provideUserDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideUserDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideUserDaoFactory(appDatabaseProvider);
  }

  public static UserDao provideUserDao(AppDatabase appDatabase) {
    UserDao dao = PersistenceModule.INSTANCE.provideUserDao(appDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
