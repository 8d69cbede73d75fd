/*
 * Relays the states of a wish list removal request to ProductDetailViewModelDeprecated. Only the
 * loading flag changes, plus the unauthorized message when sign-in is required. The Boolean
 * carried by a success is not read, so observers learn of completion only from loading turning
 * false.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailViewModelDeprecatedRemoveFromWishListCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(resource: BaseResult<Boolean>) {
        when (resource) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }

            is BaseResult.Success -> {
                viewModel._isLoading.value = false
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                // This is the same message text that the online product registration collector
                // posts.
                viewModel._unauthorized.value = "You need to sign in."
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
