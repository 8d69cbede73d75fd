/*
 * Turns each result of removing all sales tokens into MainViewModel state. Loading raises
 * _isLoading, and every other result lowers it again. Only Success also sets _salesTokenRemoved,
 * and the Int it carries is ignored.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveAllSalesTokensCollector(private val viewModel: MainViewModel) :
        FlowCollector<BaseResult<Int>> {

    override suspend fun emit(value: BaseResult<Int>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // RemoveSalesTokenCollector sets this same flag, so an observer cannot tell a
                // single removal from a removal of all tokens.
                viewModel._salesTokenRemoved.value = true
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }

}
