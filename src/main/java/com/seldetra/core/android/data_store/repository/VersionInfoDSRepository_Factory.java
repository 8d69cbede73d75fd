/*
 * Supplies VersionInfoDSRepository objects to Dagger from a DataStore provider. The private
 * constructor forces callers through create; get then fetches the store and routes it through
 * newInstance, which also serves callers that already hold a DataStore and need no provider.
 */
package com.seldetra.core.android.data_store.repository;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;

public final class VersionInfoDSRepository_Factory implements Provider<VersionInfoDSRepository> {
  private final Provider<DataStore> versionInfoDataStoreProvider;

  private VersionInfoDSRepository_Factory(Provider<DataStore> versionInfoDataStoreProvider) {
    this.versionInfoDataStoreProvider = versionInfoDataStoreProvider;
  }

  @Override
  public VersionInfoDSRepository get() {
    return newInstance(versionInfoDataStoreProvider.get());
  }

  public static VersionInfoDSRepository_Factory create(
      Provider<DataStore> versionInfoDataStoreProvider) {
    return new VersionInfoDSRepository_Factory(versionInfoDataStoreProvider);
  }

  public static VersionInfoDSRepository newInstance(DataStore versionInfoDataStore) {
    return new VersionInfoDSRepository(versionInfoDataStore);
  }
}
