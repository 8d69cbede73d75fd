/*
 * Delivers the saved card list to CheckoutViewModel without ever touching _isLoading.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadSavedCheckoutCardsCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<SubscriptionCardsDTO?>?>> {

	override suspend fun emit(value: BaseResult<List<SubscriptionCardsDTO?>?>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				// Both the list and its entries are nullable. Success passes them to
				// _savedCreditCard as they are, so a null list or null cards reach the viewmodel
				// unchanged.
				viewModel._savedCreditCard.k(value.data)
			}
			is BaseResult.Error -> {
				// Errors surface only as a message, and _savedCreditCard keeps its previous value.
				viewModel._errorMessage.k(value.message)
			}
			is BaseResult.RequireAppUpdate, is BaseResult.RequireAuthorization -> Unit
		}
	}
}
