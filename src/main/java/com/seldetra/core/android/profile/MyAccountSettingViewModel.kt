/*
 * Turns the stored server URL into a display label and lets the user switch between the configured
 * live and stage URLs. The collector started in init maps each emitted URL to a label and
 * publishes it in serverDisplay. The two setters write a URL to UserStore and to the repository
 * but never touch _serverDisplay, which only that collector writes.
 */
package com.seldetra.core.android.profile

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.data_store.repository.UserStateDSRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyAccountSettingViewModel(
    private val repo: UserStateDSRepository,
    private val appConfig: MainAppConfig
) : CoroutinesViewModel() {

    private val _serverDisplay = MutableStateFlow("Unknown")
    val serverDisplay: StateFlow<String> = _serverDisplay

    init {
        // Show the stored server URL, tagged when it matches a known environment
        viewModelScope.launch {
            repo.serverUrlFlow.map {
                // Branches are tried in order, so if liveSeverUrl and stageServerUrl were equal
                // the label would say Live; a stored stage URL becomes that URL followed by "
                // (Stage)".
                when (it) {
                    appConfig.liveSeverUrl -> "$it (Live)"
                    appConfig.stageServerUrl -> "$it (Stage)"
                    null, "" -> "Unknown"
                    else -> it
                }
            }.distinctUntilChanged().collectLatest {
                _serverDisplay.value = it
            }
        }
    }

    suspend fun setLiveSync() {
        UserStore.setCurrentServerUrl(appConfig.liveSeverUrl)
        repo.setServerUrl(appConfig.liveSeverUrl)
    }
    suspend fun setStagingSync() {
        UserStore.setCurrentServerUrl(appConfig.stageServerUrl)
        repo.setServerUrl(appConfig.stageServerUrl)
    }
}
