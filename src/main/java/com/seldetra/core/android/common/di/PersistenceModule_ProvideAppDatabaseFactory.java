package com.seldetra.core.android.common.di;

import android.app.Application;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.persistence.AppDatabase;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Opens the app database from the Application and the main app config. Nothing is cached here, so
 * each get() calls the module again. Sharing one database depends on how this factory is wrapped.
 */
public final class PersistenceModule_ProvideAppDatabaseFactory implements c_2 {
  private final c_2 applicationProvider;

  private final c_2 mainAppConfigProvider;

  private PersistenceModule_ProvideAppDatabaseFactory(c_2 applicationProvider,
      c_2 mainAppConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.mainAppConfigProvider = mainAppConfigProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase((Application) applicationProvider.get(), (MainAppConfig) mainAppConfigProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(
      c_2 applicationProvider, c_2 mainAppConfigProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(applicationProvider, mainAppConfigProvider);
  }

  public static AppDatabase provideAppDatabase(Application application,
      MainAppConfig mainAppConfig) {
    AppDatabase database = PersistenceModule.INSTANCE.provideAppDatabase(application, mainAppConfig);
    b9_2.b(database);
    return database;
  }
}
