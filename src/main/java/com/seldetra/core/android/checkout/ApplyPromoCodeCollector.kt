/*
 * Maps the BaseResult states of applying a promo code onto CheckoutViewModel. Loading raises
 * _isLoading and Error lowers it with the message. RequireAppUpdate and RequireAuthorization are
 * ignored.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ApplyPromoCodeCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<Boolean>> {

	override suspend fun emit(value: BaseResult<Boolean>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// Unlike the gift card collectors, a success first passes null to
				// _selectedShippingMethodItem through k, before refreshShippingMethods runs.
				viewModel._selectedShippingMethodItem.k(null)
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
