/*
 * Completes a cart recovery request. Once recovery succeeds, it resets the stored fast-cart status
 * and then marks the screen ready for Google Pay. Every other terminal outcome only clears the
 * loading flag.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

class RecoveryCartCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<CartTotal>> {

    override suspend fun emit(value: BaseResult<CartTotal>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // The reset comes before onSetReadyToGooglePay, so the stored status is already
                // cleared when the payment step proceeds. Failures skip both and leave the status
                // untouched.
                UserStore.resetFastCartStatus()
                viewModel.onSetReadyToGooglePay()
            }
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
