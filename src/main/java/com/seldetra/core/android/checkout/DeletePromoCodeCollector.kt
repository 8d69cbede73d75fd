/*
 * Maps the result of deleting a promo code onto CheckoutViewModel, mirroring the apply promo code
 * collector. Loading raises _isLoading and Error reports its message.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class DeletePromoCodeCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<Boolean>> {

	override suspend fun emit(value: BaseResult<Boolean>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// A successful removal also passes null to _selectedShippingMethodItem, before the
				// shipping methods are reloaded.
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
