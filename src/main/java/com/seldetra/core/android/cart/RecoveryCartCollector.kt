/*
 * Handles the result of recovering a cart from a flow: the loading flag follows the request, and
 * on success the fast cart status in UserStore is reset before the total may be published.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the recovered cart; the cart total is only published for a set fast cart type other than 1.
 */
internal class RecoveryCartCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(result: BaseResult<CartTotal>) {
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success<CartTotal> -> {
                viewModel._isLoading.value = false
                // The reset runs on every Success, even when the total below is not published.
                UserStore.resetFastCartStatus()
                // Example: a fastCartType of null or 1 leaves the view model's cart total
                // unchanged, while 2 publishes it.
                if (result.data.fastCartType != null
                    && result.data.fastCartType != 1
                ) {
                    viewModel._cartTotal.value = result.data
                }
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
