/*
 * Tracks removal of all product requests: Loading raises the shared _isLoading flag, every other
 * result lowers it, and Success also sets _onlineProductRemoved.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class RemoveAllProductRequestCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<BaseResult<Int>> {

    override suspend fun emit(result: BaseResult<Int>) = when (result) {
        is BaseResult.Loading -> {
            viewModel._isLoading.value = true
        }
        is BaseResult.Success -> {
            viewModel._isLoading.value = false
            // The count carried in the Int payload is not read, and nothing here resets this flag
            // to false.
            viewModel._onlineProductRemoved.value = true
        }
        is BaseResult.RequireAppUpdate -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.RequireAuthorization -> {
            viewModel._isLoading.value = false
        }
        is BaseResult.Error -> {
            viewModel._isLoading.value = false
        }
    }
}
