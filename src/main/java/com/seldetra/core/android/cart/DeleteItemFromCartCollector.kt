package com.seldetra.core.android.cart

import com.seldetra.core.android.cart.legacy.DeleteItemResult
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the delete-item result and updates the view model's loading and error state.
 */
internal class DeleteItemFromCartCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<out DeleteItemResult>> {
    override suspend fun emit(result: BaseResult<out DeleteItemResult>) {
        // Success only clears loading; nothing is reloaded here. The two require cases clear
        // loading too.
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                // The error message from the result is published as is.
                viewModel._errorMessage.value = result.message
            }
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
