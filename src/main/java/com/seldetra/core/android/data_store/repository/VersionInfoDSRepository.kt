/*
 * Holds a DataStore of preferences qualified by VersionInfoDataStore but declares no keys and
 * never reads or writes it.
 */
package com.seldetra.core.android.data_store.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.seldetra.core.android.data_store.module.VersionInfoDataStore

class VersionInfoDSRepository(
    @VersionInfoDataStore private val versionInfoDataStore: DataStore<Preferences>
) {

    object PreferencesKeys
}
