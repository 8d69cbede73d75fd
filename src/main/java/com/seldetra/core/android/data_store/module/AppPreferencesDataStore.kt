/*
 * Builds a Preferences DataStore stored in one app file. The provider gives
 * PreferenceDataStoreFactory a lazy file lambda, the shared scope and a corruption handler. If
 * reading the file raises a CorruptionException, the handler writes empty Preferences over it, so
 * every stored key is lost instead of the read failing.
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

/**
 * Renaming this points the store at a different file and leaves the old data unread.
 */
private const val APP_PREFERENCES_DS_NAME = "app_preferences_ds"

@Retention(AnnotationRetention.RUNTIME)
annotation class AppPreferencesDataStore

object AppPreferencesDSModule {

    private fun resolveAppPreferencesFile(context: Context): File {
        return context.preferencesDataStoreFile(APP_PREFERENCES_DS_NAME)
    }

    /**
     * The returned value becomes the new file contents after corruption.
     */
    private fun handleAppPreferencesCorruption(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }

    /**
     * DataStore provider for [Preferences] kept in the [APP_PREFERENCES_DS_NAME] file.
     */
    @AppPreferencesDataStore
    fun provideAppPreferencesDataStore(
        context: Context,
        @DataStoreScope scope: CoroutineScope,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { resolveAppPreferencesFile(context) },
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { handleAppPreferencesCorruption(it) }
        ),
        scope = scope
    )
}
