package com.seldetra.core.android.cart

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the apply-promo-code result; on success the shipping methods are refreshed.
 */
internal class ApplyPromoCodeCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(result: BaseResult<Boolean>) {
        // RequireAppUpdate and RequireAuthorization clear the loading flag without showing a
        // message.
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success<Boolean> -> {
                viewModel._isLoading.value = false
                viewModel.refreshShippingMethods()
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                // Only errors surface a message; the other failures stay silent.
                viewModel._errorMessage.value = result.message
            }
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
