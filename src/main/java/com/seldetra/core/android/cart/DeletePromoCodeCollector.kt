package com.seldetra.core.android.cart

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the delete-promo-code result; on success the selected shipping method is cleared
 * and the shipping methods are refreshed.
 */
internal class DeletePromoCodeCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(result: BaseResult<Boolean>) {
        // RequireAppUpdate and RequireAuthorization clear the loading flag without a message.
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success<Boolean> -> {
                viewModel._isLoading.value = false
                // The selected shipping method is cleared before the refresh, so no earlier
                // selection remains once the new methods arrive.
                viewModel._selectedShippingMethodItem.value = null
                viewModel.refreshShippingMethods()
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._errorMessage.value = result.message
            }
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
