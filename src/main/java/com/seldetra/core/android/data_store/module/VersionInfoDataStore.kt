/*
 * Provides the Preferences DataStore kept in the file named VERSION_INFO_DS_NAME.
 * PreferenceDataStoreFactory builds it from a lazy file lambda, the injected scope and a
 * replace-on-corruption handler. Cancelling that scope stops this store's work. When a read raises
 * CorruptionException, the handler's empty Preferences are written in place of the file.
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

private const val VERSION_INFO_DS_NAME = "version_info_ds"

/**
 * Tags the provider so this DataStore<Preferences> can be told apart from the other providers that
 * return the same type.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class VersionInfoDataStore

object VersionInfoDSModule {

    private fun resolveVersionInfoFile(context: Context): File {
        return context.preferencesDataStoreFile(VERSION_INFO_DS_NAME)
    }

    private fun handleVersionInfoCorruption(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }

    /**
     * DataStore provider for [Preferences] kept in the [VERSION_INFO_DS_NAME] file.
     */
    @VersionInfoDataStore
    fun provideVersionInfoDataStore(
        context: Context,
        @DataStoreScope scope: CoroutineScope,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { resolveVersionInfoFile(context) },
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { handleVersionInfoCorruption(it) }
        ),
        scope = scope
    )
}
