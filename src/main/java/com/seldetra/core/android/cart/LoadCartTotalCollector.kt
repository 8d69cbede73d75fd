/*
 * Applies each cart-total result from a flow to the view model through two flags: the loading flag
 * on every load, and the refreshing flag only when the collector was built with isRefresh set.
 * Every outcome other than Loading clears both flags and the quantity-update flag, and only
 * Success stores the new total.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the cart total; the refreshing flag is only touched when the load is a refresh.
 */
internal class LoadCartTotalCollector(
        private val isRefresh: Boolean,
        private val viewModel: CartViewModelNew,
) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(result: BaseResult<CartTotal>) {
        when (result) {
            is BaseResult.Loading -> {
                // A load built with isRefresh false never sets or clears the refreshing flag, so
                // it leaves that state as it was.
                if (isRefresh) viewModel._isRefreshing.value = true
                viewModel._isLoading.value = true
            }
            is BaseResult.Success<CartTotal> -> {
                if (isRefresh) viewModel._isRefreshing.value = false
                viewModel._isLoading.value = false
                viewModel._cartTotal.value = result.data
                // This flag is cleared on every outcome other than Loading, so a quantity update
                // is not left marked as pending after a failure or a require result.
                viewModel._cartItemQtyUpdate.value = false
            }
            is BaseResult.Error -> {
                if (isRefresh) viewModel._isRefreshing.value = false
                viewModel._isLoading.value = false
                viewModel._cartItemQtyUpdate.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                if (isRefresh) viewModel._isRefreshing.value = false
                viewModel._isLoading.value = false
                viewModel._cartItemQtyUpdate.value = false
            }
            is BaseResult.RequireAuthorization -> {
                if (isRefresh) viewModel._isRefreshing.value = false
                viewModel._isLoading.value = false
                viewModel._cartItemQtyUpdate.value = false
            }
        }
    }
}
