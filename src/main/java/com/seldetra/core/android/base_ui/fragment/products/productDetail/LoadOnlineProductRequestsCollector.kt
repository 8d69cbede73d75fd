/*
 * Collects the online-product registration request. It shows the spinner while loading, and on
 * Success it posts the returned Boolean to `_onlineProductRegistered`. The other results only
 * clear loading, so `_onlineProductRegistered` keeps its earlier value.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

class LoadOnlineProductRequestsCollector(private val viewModel: ProductDetailViewModelDeprecated) :
    FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The Boolean goes out as is; observers read true or false from it.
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
