/*
 * Feeds sales token results into the product detail view model. The list from a Success is posted
 * to _salesTokenLiveData. The shared _isLoading flag is true for Loading and false for the other
 * states. Nothing is posted to the token live data on Error, so observers keep the previously
 * posted list.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.raffle.model.SalesToken
import kotlinx.coroutines.flow.FlowCollector

internal class GetSalesTokenCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<out List<SalesToken>>> {
    override suspend fun emit(value: BaseResult<out List<SalesToken>>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }

            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                viewModel._salesTokenLiveData.postValue(value.data)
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
