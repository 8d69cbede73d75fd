/*
 * Receives each BaseResult of a gift card apply request and maps it onto CheckoutViewModel state.
 * Loading calls k on _isLoading with true, and Success or Error call it with false.
 * RequireAppUpdate and RequireAuthorization change nothing, so _isLoading keeps its last value.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ApplyGiftCardCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<Boolean>> {

	override suspend fun emit(value: BaseResult<Boolean>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// A success leads only to refreshShippingMethods; the Boolean payload is not
				// checked.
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
