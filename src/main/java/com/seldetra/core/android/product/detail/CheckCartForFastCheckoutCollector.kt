/*
 * Uses a cart total result to choose the next fast checkout step from the product page. On Success
 * it either calls needRecoveryCart or onSetReadyToGooglePay on the view model. On Error it also
 * posts the message to _errorMessage. The shared _isLoading flag is true for Loading and false for
 * every other handled state.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckCartForFastCheckoutCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }

            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                val cartTotal = value.data
                // Only a fastCartType of 1 calls needRecoveryCart. A null type, or any other value
                // such as 0 or 2, reaches onSetReadyToGooglePay.
                if (cartTotal.fastCartType != null) {
                    if (cartTotal.fastCartType == 1) {
                        viewModel.needRecoveryCart()
                    } else {
                        viewModel.onSetReadyToGooglePay()
                    }
                } else {
                    viewModel.onSetReadyToGooglePay()
                }
            }

            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
                viewModel._errorMessage.postValue(value.message)
            }

            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
