/*
 * Turns each step of adding a gift card to the cart into the view model's loading flag. A Loading
 * result sets `_isLoading` to true, and any of the other four results sets it back to false. The
 * `ProductItem` carried by a Success is never read.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

class AddGiftCardToCartCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(value: BaseResult<ProductItem>) {
        // Error, RequireAppUpdate and RequireAuthorization clear the flag just like Success does,
        // so a failed request still hides the spinner.
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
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
