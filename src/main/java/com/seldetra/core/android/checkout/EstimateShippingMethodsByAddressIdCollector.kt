/*
 * Collects the result of estimating shipping methods for an address id into CheckoutViewModel.
 * Loading calls k on _isLoading with true, and Success and Error call it with false.
 * RequireAppUpdate and RequireAuthorization leave it unchanged.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class EstimateShippingMethodsByAddressIdCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<ShippingMethodItem>>> {

	override suspend fun emit(value: BaseResult<List<ShippingMethodItem>>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// The whole list from Success goes to _loadedShippingMethods without filtering, so
				// an empty list is passed on as it is.
				viewModel._loadedShippingMethods.k(value.data)
			}
			is BaseResult.Error -> {
				viewModel._isLoading.k(false)
				viewModel._errorMessage.k(value.message)
			}
			is BaseResult.RequireAppUpdate, is BaseResult.RequireAuthorization -> Unit
		}
	}
}
