/*
 * Fetches the app's main remote config over the network, caches it as JSON in a preferences
 * DataStore, and reads it back with a fallback to a bundled asset. getMainConfig runs on the IO
 * dispatcher and emits a BaseResult. For a successful response with a body, it persists the body
 * before emitting Success. getCachedMainConfig tries the stored JSON first and reads the asset
 * only when nothing is stored or the stored text fails to parse. Both paths share one Moshi
 * adapter and the same preference keys.
 */
package com.seldetra.core.android.data_store.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.readJSONFromAsset
import com.seldetra.core.android.data_store.module.AppPreferencesDataStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AppPreferencesDSRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    @AppPreferencesDataStore private val prefs: DataStore<Preferences>,
    private val context: Context,
    moshi: Moshi
) {
    /**
     * The cached config JSON and the time it was last written, in epoch milliseconds.
     */
    object PreferencesKeys {
        val appJson = stringPreferencesKey("app_config_json")
        val appUpdatedAt = longPreferencesKey("app_config_updated_at")
    }

    private val adapter = moshi.adapter(RemoteConfigResponse::class.java)

    /**
     * If serialization fails, nothing is written. Both keys are set in one edit, so the timestamp
     * always matches the stored JSON.
     */
    private suspend fun persist(response: RemoteConfigResponse) {
        val json = runCatching { adapter.toJson(response) }.getOrNull() ?: return
        prefs.edit {
            it[PreferencesKeys.appJson] = json
            it[PreferencesKeys.appUpdatedAt] = System.currentTimeMillis()
        }
    }

    suspend fun getCachedMainConfig(): RemoteConfigResponse? {
        // A decode failure gives null here, so a corrupt cache falls through to the asset instead
        // of throwing.
        val cached = prefs.data.first()[PreferencesKeys.appJson]
            ?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
        if (cached != null) return cached

        // Fall back to the config bundled with the app
        val assetJson = readJSONFromAsset("app_config.json", context)
        // Null when the asset cannot be read or parsed.
        return assetJson?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
    }

    fun getMainConfig(): Flow<BaseResult<RemoteConfigResponse>> {
        return flow {
            try {
                val response = magentoService.loadAppConfig()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful status with no body still becomes an Error that carries the
                    // status code.
                    if (body != null) {
                        persist(body)
                        emit(BaseResult.Success(body))
                    } else {
                        emit(BaseResult.Error(null, "Request Failed ${response.code()}"))
                    }
                } else {
                    // The raw error body text is used when it is not blank; otherwise a 500, for
                    // example, gives "Request Failed 500".
                    val errorMessage =
                        response.errorBody()?.string().orEmpty().ifBlank { "Request Failed ${response.code()}" }
                    errorHandler.parseError(response)
                    emit(BaseResult.Error(null, errorMessage))
                }
            } catch (e: Exception) {
                // Failures from the call or from persisting land here and become an Error with the
                // parsed message, or "Network Error" if there is none.
                val parsedError = errorHandler.parseError(e)
                emit(BaseResult.Error(e, parsedError.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
