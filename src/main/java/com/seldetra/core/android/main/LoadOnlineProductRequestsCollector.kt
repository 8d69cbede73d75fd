/*
 * Routes an online product request list into the main view model: Loading raises the shared
 * _isLoading flag, each other result lowers it, and only Success publishes the list.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.OnlineProduct
import kotlinx.coroutines.flow.FlowCollector

class LoadOnlineProductRequestsCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<List<OnlineProduct>>> {

    override suspend fun emit(result: BaseResult<List<OnlineProduct>>) = when (result) {
        is BaseResult.Loading -> {
            viewModel._isLoading.value = true
        }
        is BaseResult.Success -> {
            viewModel._isLoading.value = false
            // An empty list is published like any other, replacing the previous one; failures
            // leave the old list in place.
            viewModel._onlineProductsLiveData.value = result.data
        }
        is BaseResult.RequireAppUpdate -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.Error -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.RequireAuthorization -> {
            viewModel._isLoading.value = false
        }
    }
}
