/*
 * Maps each add-to-wishlist result from a flow onto the shared view model's state: Loading sets
 * the loading flag, and every other result clears it.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the add-to-wishlist result and updates the view model's loading and notification state.
 */
internal class AddToWishListCollector(
    private val viewModel: CartViewModelNew,
    private val productName: String
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(result: BaseResult<Boolean>) {
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success<Boolean> -> {
                viewModel._isLoading.value = false
                // Only Success posts text, built from the product name given at construction;
                // Error and both require cases show nothing to the user.
                viewModel._wishListNotification.value = "$productName added to wishlist"
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
