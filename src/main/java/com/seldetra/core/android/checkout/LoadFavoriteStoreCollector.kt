/*
 * Copies a favorite store result into CheckoutViewModel and never touches _isLoading. Success
 * hands its StoreLocator to _storeLocator, Error hands its message to _errorMessage, and the other
 * states are ignored.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadFavoriteStoreCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<StoreLocator>> {

	override suspend fun emit(value: BaseResult<StoreLocator>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				viewModel._storeLocator.k(value.data)
			}
			is BaseResult.Error -> {
				// On failure _storeLocator is not passed anything, so it keeps its previous value.
				viewModel._errorMessage.k(value.message)
			}
			is BaseResult.RequireAppUpdate, is BaseResult.RequireAuthorization -> Unit
		}
	}
}
