/*
 * Handles the result of applying store credit in the same way as the reward points collector.
 * Loading is ignored, and every other branch calls k on _isLoading with false.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ApplyStoreCreditCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<*>> {

	override suspend fun emit(value: BaseResult<*>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// Only a data value equal to true sets needShowPopUpStoreCreditApply and refreshes
				// shipping methods. A Success with false or null just lowers loading.
				if (value.data == true) {
					viewModel.needShowPopUpStoreCreditApply = true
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
