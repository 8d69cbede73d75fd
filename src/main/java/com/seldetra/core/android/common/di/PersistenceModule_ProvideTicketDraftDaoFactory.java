package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.TicketDraftDao;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Supplies a TicketDraftDao. The constructor only stores the provider, and the database is fetched
 * lazily in get().
 */
public final class PersistenceModule_ProvideTicketDraftDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideTicketDraftDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TicketDraftDao get() {
    return provideTicketDraftDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideTicketDraftDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideTicketDraftDaoFactory(appDatabaseProvider);
  }

  /**
   * Static entry point that needs only an AppDatabase. It delegates to the PersistenceModule
   * singleton.
   */
  public static TicketDraftDao provideTicketDraftDao(AppDatabase appDatabase) {
    TicketDraftDao dao = PersistenceModule.INSTANCE.provideTicketDraftDao(appDatabase);
    b9_2.b(dao);
    return dao;
  }
}
