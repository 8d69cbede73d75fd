/*
 * Stores the user's consent choices as boolean preferences in a DataStore and exposes them as
 * flows. Reads turn each preferences snapshot into values, with any missing key read as false.
 * Writes go through setConsentStatus, which stores every ConsentStatus field in one edit and also
 * sets the v1 marker that consentV1 reports.
 */
package com.seldetra.core.android.data_store.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.seldetra.core.android.data_store.module.UserConsentDataStore
import kotlinx.coroutines.flow.map

class UserConsentDSRepository(@UserConsentDataStore private val dataStore: DataStore<Preferences>) {

    /**
     * Only setConsentStatus writes this key, so this emits false until a status has been saved
     * once. That lets callers tell "never saved" apart from "saved with everything false".
     */
    val consentV1 = dataStore.data
        .map {
            it[PreferencesKeys.CONSENT_V1] ?: false
        }

    /**
     * Re-emits a whole ConsentStatus on every change to this DataStore, even one that leaves these
     * keys unchanged. Before the first save, every field is false.
     */
    val consentStatus = dataStore.data
        .map {
            ConsentStatus(
                acceptedAll = it[PreferencesKeys.ACCEPTED_ALL] ?: false,
                denyAll = it[PreferencesKeys.DENY_ALL] ?: false,
                acceptedAllMarketing = it[PreferencesKeys.ACCEPTED_ALL_MARKETING] ?: false,
                acceptedFacebook = it[PreferencesKeys.ACCEPTED_FACEBOOK] ?: false,
                acceptedGoogleAnalytics = it[PreferencesKeys.ACCEPTED_GOOGLE_ANALYTICS] ?: false,
                acceptedAppsflyer = it[PreferencesKeys.ACCEPTED_APPSFLYER] ?: false,
                acceptedMixpanel = it[PreferencesKeys.ACCEPTED_MIXPANEL] ?: false,
                acceptedSelrotia = it[PreferencesKeys.ACCEPTED_SELROTIA] ?: false
            )
        }

    suspend fun setConsentStatus(status: ConsentStatus) {
        // The edit applies all the assignments together, so collectors of consentStatus never see
        // a status that is only partly written.
        dataStore.edit {
            it[PreferencesKeys.ACCEPTED_ALL] = status.acceptedAll
            it[PreferencesKeys.DENY_ALL] = status.denyAll

            it[PreferencesKeys.ACCEPTED_ALL_MARKETING] = status.acceptedAllMarketing
            it[PreferencesKeys.ACCEPTED_FACEBOOK] = status.acceptedFacebook
            it[PreferencesKeys.ACCEPTED_GOOGLE_ANALYTICS] = status.acceptedGoogleAnalytics
            it[PreferencesKeys.ACCEPTED_APPSFLYER] = status.acceptedAppsflyer
            it[PreferencesKeys.ACCEPTED_MIXPANEL] = status.acceptedMixpanel
            it[PreferencesKeys.ACCEPTED_SELROTIA] = status.acceptedSelrotia

            // mark the consent as saved in the v1 structure
            it[PreferencesKeys.CONSENT_V1] = true
        }
    }

    /**
     * The strings are the names stored on disk. Renaming one leaves the old value unread, and its
     * field then reads as false.
     */
    object PreferencesKeys {
        val CONSENT_V1 = booleanPreferencesKey("consent_v1")

        val ACCEPTED_ALL = booleanPreferencesKey("consent_all_accepted")
        val DENY_ALL = booleanPreferencesKey("consent_deny_all")

        val ACCEPTED_ALL_FUNCTIONAL = booleanPreferencesKey("consent_all_functional")
        val ACCEPTED_ALL_MARKETING = booleanPreferencesKey("consent_all_marketing")
        val ACCEPTED_FACEBOOK = booleanPreferencesKey("consent_facebook")
        val ACCEPTED_GOOGLE_ANALYTICS = booleanPreferencesKey("consent_google_analytics")
        val ACCEPTED_APPSFLYER = booleanPreferencesKey("consent_appsflyer")
        val ACCEPTED_MIXPANEL = booleanPreferencesKey("consent_mixpanel")
        val ACCEPTED_SELROTIA = booleanPreferencesKey("consent_selrotia")
    }
}
