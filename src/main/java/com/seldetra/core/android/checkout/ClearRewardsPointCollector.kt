/*
 * Handles the result of clearing reward points. Loading is a no-op, and each remaining branch
 * passes false to _isLoading through k, including both Require states.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ClearRewardsPointCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<*>> {

	override suspend fun emit(value: BaseResult<*>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// The cancel pop-up flag and the shipping refresh depend on data being exactly
				// true. Any other success payload only ends loading.
				if (value.data == true) {
					viewModel.needShowPopUpRewardCancel = true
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
