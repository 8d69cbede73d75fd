/*
 * Receives the states of a cart recovery request and mirrors them into
 * ProductDetailViewModelDeprecated. Every state updates its loading flag, but only success also
 * touches cart data, so any failure leaves the previous cart total in place.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailViewModelDeprecatedRecoveryCartCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(resource: BaseResult<CartTotal>) {
        when (resource) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // The fast-cart status in UserStore is reset before the new total is published, so
                // observers of the total see it only after the reset.
                UserStore.resetFastCartStatus()
                viewModel._cartTotalLiveData.value = resource.data
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
