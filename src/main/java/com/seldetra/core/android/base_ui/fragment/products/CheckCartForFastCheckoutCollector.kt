/*
 * Reacts to a cart-total check before fast checkout. On success it chooses between recovering the
 * cart and going straight to Google Pay readiness. On error it posts the message. Every
 * non-loading outcome clears the shared loading flag.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class CheckCartForFastCheckoutCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<CartTotal>> {

    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                value.data.fastCartType?.run {
                    // Only a fastCartType of 1 calls needRecoveryCart. Any other value, such as 0
                    // or 2, calls onSetReadyToGooglePay here, and a null type takes the elvis
                    // branch below to the same call.
                    if (this == 1) {
                        viewModel.needRecoveryCart()
                    } else viewModel.onSetReadyToGooglePay()
                } ?: kotlin.run {
                    viewModel.onSetReadyToGooglePay()
                }
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
                viewModel._errorMessage.postValue(value.message)
            }
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
