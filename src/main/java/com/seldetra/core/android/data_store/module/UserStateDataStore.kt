/*
 * Provides the Preferences DataStore for the file named USER_STATE_DS_NAME. File resolution is
 * deferred to the factory's lambda, and work runs in the injected scope. If the stored file cannot
 * be parsed, it is overwritten with empty Preferences, so the store starts over with no keys.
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

private const val USER_STATE_DS_NAME = "user_state_ds"

@Retention(AnnotationRetention.RUNTIME)
annotation class UserStateDataStore

/**
 * Each provider call builds a new DataStore, and two live instances on one file in a process make
 * DataStore fail, so it must be created once.
 */
object UserStateDSModule {

    private fun handleUserStateCorruption(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }

    private fun resolveUserStateFile(context: Context): File {
        return context.preferencesDataStoreFile(USER_STATE_DS_NAME)
    }

    /**
     * DataStore provider for [Preferences] kept in the [USER_STATE_DS_NAME] file.
     */
    @UserStateDataStore
    fun provideUserStateDataStore(
        context: Context,
        @DataStoreScope scope: CoroutineScope,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { resolveUserStateFile(context) },
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { handleUserStateCorruption(it) }
        ),
        scope = scope
    )
}
