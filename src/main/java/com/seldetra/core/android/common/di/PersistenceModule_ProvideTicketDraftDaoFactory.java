/*
 * Yields a TicketDraftDao on each get(). The AppDatabase is resolved from the wrapped provider and
 * given to PersistenceModule, and a null result is rejected. Instances are made only through
 * create().
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.TicketDraftDao;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideTicketDraftDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideTicketDraftDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TicketDraftDao get() {
    return provideTicketDraftDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideTicketDraftDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideTicketDraftDaoFactory(appDatabaseProvider);
  }

  /**
   * This can be called without a factory when a database is already at hand. It applies the same
   * null check that get() relies on.
   */
  public static TicketDraftDao provideTicketDraftDao(AppDatabase appDatabase) {
    TicketDraftDao dao = PersistenceModule.INSTANCE.provideTicketDraftDao(appDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
