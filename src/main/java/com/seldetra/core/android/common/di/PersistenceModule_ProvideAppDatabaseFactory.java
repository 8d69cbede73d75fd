/*
 * Opens the AppDatabase by passing the Application and MainAppConfig from their providers to
 * PersistenceModule.INSTANCE.provideAppDatabase. Each get() calls the module again and this class
 * caches nothing, so whether callers share one database depends on the module or on how the
 * factory is used.
 */
package com.seldetra.core.android.common.di;

import android.app.Application;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.persistence.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class PersistenceModule_ProvideAppDatabaseFactory implements Provider {
  private final Provider applicationProvider;

  private final Provider mainAppConfigProvider;

  private PersistenceModule_ProvideAppDatabaseFactory(Provider applicationProvider,
      Provider mainAppConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.mainAppConfigProvider = mainAppConfigProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is resolved before the config, and both raw results are cast; a wrong type
    // fails with a ClassCastException.
    return provideAppDatabase((Application) applicationProvider.get(), (MainAppConfig) mainAppConfigProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(
      Provider applicationProvider, Provider mainAppConfigProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(applicationProvider, mainAppConfigProvider);
  }

  public static AppDatabase provideAppDatabase(Application application,
      MainAppConfig mainAppConfig) {
    AppDatabase database = PersistenceModule.INSTANCE.provideAppDatabase(application, mainAppConfig);
    // A null database from the module surfaces as a NullPointerException rather than reaching the
    // DAO factories.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
