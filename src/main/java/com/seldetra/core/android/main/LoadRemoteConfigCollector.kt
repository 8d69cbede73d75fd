/*
 * Hands a fetched remote config to the main view model and flags any failure through
 * _remoteConfigFail.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import kotlinx.coroutines.flow.FlowCollector

class LoadRemoteConfigCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<RemoteConfigResponse>> {

    override suspend fun emit(result: BaseResult<RemoteConfigResponse>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> {
            // Applying the config is left to applyRemoteConfig; this collector never sets
            // _remoteConfigFail back to false.
            viewModel.applyRemoteConfig(result.data)
        }
        is BaseResult.RequireAppUpdate -> {
            viewModel._remoteConfigFail.value = true
        }
        is BaseResult.Error -> {
            viewModel._remoteConfigFail.value = true
        }
        is BaseResult.RequireAuthorization -> {
            viewModel._remoteConfigFail.value = true
        }
    }
}
