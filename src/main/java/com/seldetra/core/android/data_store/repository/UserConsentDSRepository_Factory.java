/*
 * Supplies UserConsentDSRepository objects to Dagger from a DataStore provider: create stores the
 * provider, and each get fetches a DataStore and passes it through newInstance, so every call
 * returns a freshly constructed repository.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;

public final class UserConsentDSRepository_Factory implements Provider<UserConsentDSRepository> {
  private final Provider<DataStore> dataStoreProvider;

  private UserConsentDSRepository_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserConsentDSRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static UserConsentDSRepository_Factory create(Provider<DataStore> dataStoreProvider) {
    return new UserConsentDSRepository_Factory(dataStoreProvider);
  }

  public static UserConsentDSRepository newInstance(DataStore dataStore) {
    return new UserConsentDSRepository(dataStore);
  }
}
