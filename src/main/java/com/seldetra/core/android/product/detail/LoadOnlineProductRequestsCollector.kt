/*
 * Tracks a request about an online product and posts the returned boolean to
 * _onlineProductRegistered on Success. The shared _isLoading flag goes true on Loading and false
 * on each of the other four states, so a failed request only clears the loading indicator.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoadOnlineProductRequestsCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                viewModel._onlineProductRegistered.postValue(value.data)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
