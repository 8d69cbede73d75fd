/*
 * Provides a MagentoCategoryDao through PersistenceModule.INSTANCE.provideMagentoCategoriesDao;
 * the method names use the plural while the DAO type is singular, so search by both when tracing
 * it.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideMagentoCategoriesDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideMagentoCategoriesDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MagentoCategoryDao get() {
    // The database comes from its provider on every call, and the DAO is not cached here.
    return provideMagentoCategoriesDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideMagentoCategoriesDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideMagentoCategoriesDaoFactory(appDatabaseProvider);
  }

  public static MagentoCategoryDao provideMagentoCategoriesDao(AppDatabase appDatabase) {
    MagentoCategoryDao dao = PersistenceModule.INSTANCE.provideMagentoCategoriesDao(appDatabase);
    // Null from the module is turned into a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
