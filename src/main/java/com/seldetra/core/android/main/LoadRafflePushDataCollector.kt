/*
 * Publishes raffle push data to the main view model on Success and ignores every other result.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.RafflePushData
import kotlinx.coroutines.flow.FlowCollector

class LoadRafflePushDataCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<List<RafflePushData>>> {

    override suspend fun emit(result: BaseResult<List<RafflePushData>>) = when (result) {
        is BaseResult.Loading -> Unit
        is BaseResult.Success -> {
            // Loading never raises _isLoading here, yet Success clears it, and the flag is shared
            // with the view model's other collectors.
            viewModel._isLoading.value = false
            viewModel._rafflePushData.value = result.data
        }
        is BaseResult.RequireAuthorization -> Unit
        is BaseResult.Error -> Unit
        is BaseResult.RequireAppUpdate -> Unit
    }
}
