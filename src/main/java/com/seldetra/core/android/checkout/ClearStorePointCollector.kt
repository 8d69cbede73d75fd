/*
 * Handles the result of clearing store credit. Loading is skipped, and every later state calls k
 * with false on _isLoading so the indicator is lowered.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ClearStorePointCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<*>> {

	override suspend fun emit(value: BaseResult<*>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// needShowPopUpStoreCreditCancel is set, and shipping methods are refreshed, only
				// when the star-typed payload equals true.
				if (value.data == true) {
					viewModel.needShowPopUpStoreCreditCancel = true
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
