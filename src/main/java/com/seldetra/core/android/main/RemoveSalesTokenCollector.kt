/*
 * Maps each result of removing one sales token onto MainViewModel. Loading raises _isLoading and
 * every other result lowers it. Only Success sets _salesTokenRemoved, and the Int is ignored.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveSalesTokenCollector(private val viewModel: MainViewModel) :
        FlowCollector<BaseResult<Int>> {

    override suspend fun emit(value: BaseResult<Int>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // RemoveAllSalesTokensCollector writes the same flag, so both removal paths end in
                // one signal for observers.
                viewModel._salesTokenRemoved.value = true
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }

}
