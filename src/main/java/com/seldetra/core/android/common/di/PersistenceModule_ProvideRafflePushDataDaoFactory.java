package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a RafflePushDataDao from the AppDatabase provider. Nothing is fetched until get() runs,
 * so building the factory never touches the database.
 */
public final class PersistenceModule_ProvideRafflePushDataDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  /**
   * Private, so instances come only from create().
   */
  private PersistenceModule_ProvideRafflePushDataDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RafflePushDataDao get() {
    return provideRafflePushDataDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRafflePushDataDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideRafflePushDataDaoFactory(appDatabaseProvider);
  }

  public static RafflePushDataDao provideRafflePushDataDao(AppDatabase appDatabase) {
    RafflePushDataDao dao = PersistenceModule.INSTANCE.provideRafflePushDataDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
