/*
 * Collects the result of a shipping method estimate into CheckoutViewModel, with the same branches
 * as the address id variant. Loading raises _isLoading, and Success and Error lower it.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class EstimateShippingMethodsCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<ShippingMethodItem>>> {

	override suspend fun emit(value: BaseResult<List<ShippingMethodItem>>) {
		when (value) {
			is BaseResult.Loading -> {
				viewModel._isLoading.k(true)
			}
			is BaseResult.Success -> {
				viewModel._isLoading.k(false)
				// The list is handed to _loadedShippingMethods unchanged, empty or not. Nothing
				// here touches _selectedShippingMethodItem.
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
