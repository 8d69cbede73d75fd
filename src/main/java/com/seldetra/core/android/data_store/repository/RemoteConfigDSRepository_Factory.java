/*
 * Builds RemoteConfigDSRepository objects for Dagger around a single DataStore provider. create is
 * the only way to get a factory, because the constructor is private. get reads the DataStore from
 * the provider on each call, and newInstance wraps it in a new repository.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;

public final class RemoteConfigDSRepository_Factory implements Provider<RemoteConfigDSRepository> {
  private final Provider<DataStore> remoteConfigDataStoreProvider;

  private RemoteConfigDSRepository_Factory(
      Provider<DataStore> remoteConfigDataStoreProvider) {
    this.remoteConfigDataStoreProvider = remoteConfigDataStoreProvider;
  }

  @Override
  public RemoteConfigDSRepository get() {
    return newInstance(remoteConfigDataStoreProvider.get());
  }

  public static RemoteConfigDSRepository_Factory create(
      Provider<DataStore> remoteConfigDataStoreProvider) {
    return new RemoteConfigDSRepository_Factory(remoteConfigDataStoreProvider);
  }

  public static RemoteConfigDSRepository newInstance(DataStore remoteConfigDataStore) {
    return new RemoteConfigDSRepository(remoteConfigDataStore);
  }
}
