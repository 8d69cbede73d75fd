/*
 * Maps the result of deleting a gift card onto CheckoutViewModel. Loading raises _isLoading,
 * Success or Error lower it, and the two Require states leave it untouched.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteGiftCardCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<Boolean>> {

	override suspend fun emit(value: BaseResult<Boolean>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// Success ignores its Boolean and goes straight to refreshShippingMethods.
				viewModel.refreshShippingMethods()
			}
			is BaseResult.Error -> {
				viewModel._isLoading.k(false)
				viewModel._errorMessage.k(value.message)
			}
			is BaseResult.RequireAppUpdate, is BaseResult.RequireAuthorization -> Unit
		}
	}
}
