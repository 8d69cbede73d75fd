/*
 * Produces a StoreDao for Dagger. get() casts the object from the stored database provider to
 * AppDatabase, calls PersistenceModule, and null-checks the DAO it returns. create() wraps the
 * provider, and the static method works without any factory instance.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.StoreDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideStoreDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideStoreDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    // The provider is raw, so the cast fails with ClassCastException at this point if it yields
    // anything but an AppDatabase.
    return provideStoreDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStoreDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideStoreDaoFactory(appDatabaseProvider);
  }

  public static StoreDao provideStoreDao(AppDatabase appDatabase) {
    StoreDao dao = PersistenceModule.INSTANCE.provideStoreDao(appDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
