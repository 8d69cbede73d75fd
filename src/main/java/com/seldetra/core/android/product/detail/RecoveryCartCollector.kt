/*
 * Collects the cart-recovery result flow for the product detail screen and turns each BaseResult
 * state into loading-flag updates on the view model. Only a success goes further: it clears the
 * fast-cart status in UserStore and then calls the view model's Google Pay readiness step.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal class RecoveryCartCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<CartTotal>> {
    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> {
                // postValue can be called from any coroutine thread, and LiveData applies the
                // value later on the main thread.
                viewModel._isLoading.postValue(true)
            }

            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The reset runs before onSetReadyToGooglePay in the same branch, while failure
                // states leave the fast-cart status untouched.
                UserStore.resetFastCartStatus()
                viewModel.onSetReadyToGooglePay()
            }

            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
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
