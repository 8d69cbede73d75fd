/*
 * Handles the result of applying reward points. Loading does nothing here, but every other branch,
 * including RequireAppUpdate and RequireAuthorization, calls k with false on _isLoading.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ApplyRewardPointsCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<*>> {

	override suspend fun emit(value: BaseResult<*>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// The payload is star-typed, so == true matches only a Boolean true. False, null
				// or any other value leaves needShowPopUpRewardApply unset and skips
				// refreshShippingMethods.
				if (value.data == true) {
					viewModel.needShowPopUpRewardApply = true
					viewModel.refreshShippingMethods()
				}
			}
			is BaseResult.Error -> {
				viewModel._isLoading.k(false)
				viewModel._errorMessage.k(value.message)
			}
			is BaseResult.RequireAppUpdate, is BaseResult.RequireAuthorization -> {
				viewModel._isLoading.k(false)
			}
		}
	}
}
