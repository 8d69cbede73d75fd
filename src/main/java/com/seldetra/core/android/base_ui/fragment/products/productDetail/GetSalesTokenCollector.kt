/*
 * Collects the sales-token request. It toggles `_isLoading` around the call, and on Success it
 * hands the token list to `_salesTokenLiveData`. Error and both requirement results only clear the
 * loading flag, so the previously posted token list stays as it was.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.SalesToken

import kotlinx.coroutines.flow.FlowCollector

class GetSalesTokenCollector(private val viewModel: ProductDetailViewModelDeprecated) :
    FlowCollector<BaseResult<List<SalesToken>?>> {
    override suspend fun emit(value: BaseResult<List<SalesToken>?>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The flow's type allows a null list, and it is posted unchanged, so observers of
                // `_salesTokenLiveData` must accept null.
                viewModel._salesTokenLiveData.postValue(value.data)
            }
            is BaseResult.Error ->{
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate ->{
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization ->{
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
