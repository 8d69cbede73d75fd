/*
 * Reacts to a cart item quantity update from a flow: the loading flag tracks the request, errors
 * are shown through the view model's error message, and a success triggers a cart total reload.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the quantity-update result; on success the cart total is refreshed.
 */
internal class UpdateQtyForItemCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(result: BaseResult<ProductItem>) {
        // RequireAppUpdate and RequireAuthorization clear the loading flag.
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success<ProductItem> -> {
                viewModel._isLoading.value = false
                // The returned product item is not used; the only follow-up to a success is the
                // call to refreshCartTotal on the view model.
                viewModel.refreshCartTotal()
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                // The result's message is passed to the view model unchanged.
                viewModel._errorMessage.value = result.message
            }
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
