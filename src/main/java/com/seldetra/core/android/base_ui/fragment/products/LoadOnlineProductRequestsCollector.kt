/*
 * Tracks whether an online product request is registered, posting the success flag to the view
 * model and toggling the shared loading flag.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadOnlineProductRequestsCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // A Success carrying false is still posted, so observers can tell it apart from a
                // failure, which leaves the value unchanged.
                viewModel._onlineProductRegistered.postValue(value.data)
            }
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
