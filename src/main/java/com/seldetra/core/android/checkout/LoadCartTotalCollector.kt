/*
 * Feeds the cart total result into CheckoutViewModel. Unlike the shipping collectors,
 * RequireAppUpdate and RequireAuthorization each call k with false on _isLoading, so every state
 * that follows Loading lowers the indicator.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadCartTotalCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<CartTotal>> {

	override suspend fun emit(value: BaseResult<CartTotal>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// The CartTotal carried by Success is passed to _cartTotal after loading is
				// lowered.
				viewModel._cartTotal.k(value.data)
			}
			is BaseResult.Error -> {
				viewModel._isLoading.k(false)
				viewModel._errorMessage.k(value.message)
			}
			is BaseResult.RequireAppUpdate -> {
				// There is no message or other state for this case; it only ends loading.
				viewModel._isLoading.k(false)
			}
			is BaseResult.RequireAuthorization -> {
				viewModel._isLoading.k(false)
			}
		}
	}
}
