/*
 * Supplies UserStateDSRepository objects to Dagger: create captures a DataStore provider, get asks
 * it for a store on each call, and newInstance builds a new repository around that store, so this
 * factory never reuses an instance.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;

public final class UserStateDSRepository_Factory implements Provider<UserStateDSRepository> {
  private final Provider<DataStore> dataStoreProvider;

  private UserStateDSRepository_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserStateDSRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static UserStateDSRepository_Factory create(Provider<DataStore> dataStoreProvider) {
    return new UserStateDSRepository_Factory(dataStoreProvider);
  }

  public static UserStateDSRepository newInstance(DataStore dataStore) {
    return new UserStateDSRepository(dataStore);
  }
}
