/*
 * Applies each result of the wish-list removal flow to the view model. Loading sets the loading
 * flag, all other results clear it, and RequireAuthorization also posts a sign-in message. Unlike
 * the registration collector, Success sets no further state, so a completed removal shows only as
 * the loading flag turning false.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFromWishListCollector(
    private val viewModel: BaseProductDetailViewModel
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
