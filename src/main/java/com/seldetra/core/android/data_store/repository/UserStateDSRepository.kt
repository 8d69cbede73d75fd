/*
 * Keeps three string settings in an injected Preferences DataStore: a server URL, a last selected
 * shipping address id and an installation id. Each flow reads the whole preferences stream and
 * maps out one key. Each setter writes one key through an atomic edit. Reads and writes share the
 * key names in Keys.
 */
package com.seldetra.core.android.data_store.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seldetra.core.android.data_store.module.UserStateDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserStateDSRepository(
    @UserStateDataStore
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * A read error is replaced by empty preferences, so the flow emits null once and then
     * completes.
     */
    val serverUrlFlow: Flow<String?> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[Keys.SERVER_URL] }

    val lastSelectedShippingId: Flow<String?> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[Keys.LAST_SELECTED_SHIPPING_ADDRESS_ID] }

    val installationIdFlow: Flow<String?> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[Keys.INSTALLATION_ID] }

    suspend fun setInstallationId(installationId: String) {
        dataStore.edit { preferences ->
            preferences[Keys.INSTALLATION_ID] = installationId

        }
    }
    /**
     * The id is stored as text, so 42 becomes "42". A null id is stored as an empty string rather
     * than removing the key, so the flow then emits "" instead of null.
     */
    suspend fun setLastSelectedShippingId(lastSelectedShippingId: Long?) {
        dataStore.edit { preferences ->
            preferences[Keys.LAST_SELECTED_SHIPPING_ADDRESS_ID] = lastSelectedShippingId?.toString() ?: ""

        }
    }

    suspend fun setServerUrl(serverUrl: String) {
        dataStore.edit { preferences ->
            preferences[Keys.SERVER_URL] = serverUrl
        }
    }

    /**
     * Changing these names leaves values saved under the old names unread.
     */
    object Keys {
        val SERVER_URL = stringPreferencesKey("server_url")
        val LAST_SELECTED_SHIPPING_ADDRESS_ID = stringPreferencesKey("last_selected_shipping_address_id")
        val INSTALLATION_ID = stringPreferencesKey("installation_id")
    }
}
