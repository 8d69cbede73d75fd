/*
 * Provides a Preferences DataStore for the file named USER_CONSENT_DS_NAME, built by the factory
 * from a lazily resolved file, the caller's scope and a corruption handler. When reading hits a
 * CorruptionException, the handler writes empty Preferences over the file, so every stored value
 * is reset instead of the error reaching collectors.
 */
package com.seldetra.core.android.data_store.module

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import kotlinx.coroutines.CoroutineScope

private const val USER_CONSENT_DS_NAME = "user_consent_ds"

@Retention(AnnotationRetention.RUNTIME)
annotation class UserConsentDataStore

object UserConsentDSModule {

    private fun handleUserConsentCorruption(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }

    /**
     * Resolves to the app's files directory under datastore/, with a .preferences_pb suffix added
     * to the name.
     */
    private fun resolveUserConsentFile(context: Context): File {
        return context.preferencesDataStoreFile(USER_CONSENT_DS_NAME)
    }

    /**
     * DataStore provider for [Preferences] kept in the [USER_CONSENT_DS_NAME] file.
     */
    @UserConsentDataStore
    fun provideUserConsentDataStore(
        context: Context,
        @DataStoreScope scope: CoroutineScope,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { resolveUserConsentFile(context) },
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { handleUserConsentCorruption(it) }
        ),
        scope = scope
    )
}
