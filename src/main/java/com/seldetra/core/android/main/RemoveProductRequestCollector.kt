/*
 * Maps each result of a product removal request onto MainViewModel. Loading raises _isLoading and
 * every other result lowers it. Only Success also marks _onlineProductRemoved.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveProductRequestCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<Int>> {

    override suspend fun emit(value: BaseResult<Int>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // The removed count in value is ignored, and nothing in this collector sets the
                // flag back to false.
                viewModel._onlineProductRemoved.value = true
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }

}
