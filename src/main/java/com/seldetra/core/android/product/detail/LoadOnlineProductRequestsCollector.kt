package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoadOnlineProductRequestsCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.k(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.k(false)
                // A false success is still passed on as a completed request. Error leaves
                // _onlineProductRegistered unchanged.
                viewModel._onlineProductRegistered.k(value.data)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.k(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.k(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.k(false)
            }
        }
    }
}
