/*
 * Builds AppPreferencesDSRepository objects for Dagger from five providers: a service, an error
 * handler, a DataStore, an Android Context and a Moshi instance. A factory comes from create,
 * which stores the providers. Each later get pulls one value from every provider and hands them to
 * newInstance, the single place that calls the repository constructor. Nothing is cached, so every
 * get yields a new repository.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import android.content.Context;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class AppPreferencesDSRepository_Factory implements Provider<AppPreferencesDSRepository> {
  private final Provider<MagentoService> magentoServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Raw DataStore type: the element type of the store is not fixed here, so any DataStore the
   * graph binds is accepted.
   */
  private final Provider<DataStore> prefsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private AppPreferencesDSRepository_Factory(Provider<MagentoService> magentoServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<DataStore> prefsProvider,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.magentoServiceProvider = magentoServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AppPreferencesDSRepository get() {
    // The providers are queried left to right, in constructor-argument order, once per call.
    return newInstance(magentoServiceProvider.get(), errorHandlerProvider.get(), prefsProvider.get(), contextProvider.get(), moshiProvider.get());
  }

  public static AppPreferencesDSRepository_Factory create(
      Provider<MagentoService> magentoServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<DataStore> prefsProvider, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new AppPreferencesDSRepository_Factory(magentoServiceProvider, errorHandlerProvider, prefsProvider, contextProvider, moshiProvider);
  }

  public static AppPreferencesDSRepository newInstance(MagentoService magentoService,
      ErrorHandler errorHandler, DataStore prefs, Context context, Moshi moshi) {
    return new AppPreferencesDSRepository(magentoService, errorHandler, prefs, context, moshi);
  }
}
