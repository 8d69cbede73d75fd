/*
 * Provides a Preferences DataStore kept in its own file, named by REMOTE_CONFIG_DS_NAME. The
 * factory calls the file lambda lazily and runs reads and writes in the given scope. If the file
 * fails to parse, it is replaced by empty Preferences, so all of its keys are dropped.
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

private const val REMOTE_CONFIG_DS_NAME = "remote_config_ds"

@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteConfigDataStore

/**
 * DataStore allows only one active instance per file in a process. Each provider call creates a
 * new instance, so it must happen only once.
 */
object RemoteConfigDSModule {

    /**
     * DataStore provider for [Preferences] kept in the [REMOTE_CONFIG_DS_NAME] file.
     */
    @RemoteConfigDataStore
    fun provideRemoteConfigDataStore(
        context: Context,
        @DataStoreScope scope: CoroutineScope,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { resolveRemoteConfigFile(context) },
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { handleRemoteConfigCorruption(it) }
        ),
        scope = scope
    )

    private fun handleRemoteConfigCorruption(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }

    private fun resolveRemoteConfigFile(context: Context): File {
        return context.preferencesDataStoreFile(REMOTE_CONFIG_DS_NAME)
    }
}
