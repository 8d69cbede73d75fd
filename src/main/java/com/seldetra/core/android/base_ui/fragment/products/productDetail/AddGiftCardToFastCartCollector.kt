/*
 * Mirrors each step of adding a gift card to the fast cart onto `_isLoading` in the shared view
 * model. The `CartTotal` carried by a Success is ignored, so only the spinner state changes.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

class AddGiftCardToFastCartCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> {
                // Loading is the one branch that posts true; each of the other four branches posts
                // false.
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
