/*
 * Produces a NotifyProductDao from the AppDatabase its provider supplies, via
 * PersistenceModule.INSTANCE.provideNotifyProductDao, with no caching in this factory.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotifyProductDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideNotifyProductDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideNotifyProductDaoFactory(
      Provider appDatabaseProvider) {
    // Only keeps the provider; the database is not touched until get() runs.
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotifyProductDao get() {
    return provideNotifyProductDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotifyProductDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideNotifyProductDaoFactory(appDatabaseProvider);
  }

  public static NotifyProductDao provideNotifyProductDao(AppDatabase appDatabase) {
    NotifyProductDao dao = PersistenceModule.INSTANCE.provideNotifyProductDao(appDatabase);
    // A null DAO from the module is rejected here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
