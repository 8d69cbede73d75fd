/*
 * Feeds the sales-token list from a result flow into the view model, toggling the loading flag
 * around the request.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.SalesToken
import kotlinx.coroutines.flow.FlowCollector

class GetSalesTokenCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<List<SalesToken>?>> {
    override suspend fun emit(value: BaseResult<List<SalesToken>?>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The list may be null and is posted as is, so observers must handle null. Error,
                // update and authorization outcomes post nothing and leave the previous tokens in
                // place.
                viewModel._salesTokenLiveData.postValue(value.data)
            }
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
