/*
 * Tracks the save of shipping information. Loading turns _isLoading on, Success turns it off and
 * stores the returned cart total in _cartTotal, and Error turns it off and publishes its message
 * to _errorMessage. App-update and sign-in results leave all of this state unchanged.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelSaveShippingInformationCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(result: BaseResult<CartTotal>) {
        when (result) {
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._cartTotal.value = result.data
            }

            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._errorMessage.value = result.message
            }
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true

            }

            is BaseResult.RequireAppUpdate -> {}

            is BaseResult.RequireAuthorization -> {}
        }

    }
}
