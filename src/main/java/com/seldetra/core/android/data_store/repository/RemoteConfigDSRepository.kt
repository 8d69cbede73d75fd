/*
 * Holds the preferences DataStore injected under the RemoteConfigDataStore qualifier, with a
 * PreferencesKeys object for naming its entries.
 */
package com.seldetra.core.android.data_store.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.seldetra.core.android.data_store.module.RemoteConfigDataStore

class RemoteConfigDSRepository(
    @RemoteConfigDataStore private val remoteConfigDataStore: DataStore<Preferences>
) {
    object PreferencesKeys {
    }
}
