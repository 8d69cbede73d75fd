/*
 * Tracks loading of the active online raffle list: Loading raises _isLoading, every other result
 * lowers it, Success publishes the list, and an authorization demand also posts a sign-in prompt.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.raffle.RaffleOnlineItem
import kotlinx.coroutines.flow.FlowCollector

class LoadOnlineRaffleListCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<List<RaffleOnlineItem>>> {

    override suspend fun emit(result: BaseResult<List<RaffleOnlineItem>>) = when (result) {
        is BaseResult.Loading -> {
            viewModel._isLoading.value = true
        }
        is BaseResult.Success -> {
            viewModel._isLoading.value = false
            viewModel._activeOnlineList.value = result.data
        }
        is BaseResult.RequireAppUpdate -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.RequireAuthorization -> {
            viewModel._isLoading.value = false
            // The message text is fixed, so observers get the same string on each authorization
            // demand; Error and RequireAppUpdate post nothing.
            viewModel._unauthorized.value = "You need to sign in."
        }
        is BaseResult.Error -> {
            viewModel._isLoading.value = false
        }
    }
}
