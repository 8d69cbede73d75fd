/*
 * Loads countries with their regions into CheckoutViewModel. Loading, Error and RequireAppUpdate
 * do nothing, so a failed load shows no message and does not change _countries.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadMagentoCountriesCollector(
	private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<CountryWithRegions>>> {

	override suspend fun emit(value: BaseResult<List<CountryWithRegions>>) {
		when (value) {
			is BaseResult.Loading -> {}
			is BaseResult.Success -> {
				viewModel._countries.k(value.data)
			}
			is BaseResult.Error -> {}
			is BaseResult.RequireAppUpdate -> {}
			is BaseResult.RequireAuthorization -> {
				// Only an authorization demand reaches the viewmodel, as a fixed sign-in string
				// passed to _unauthorized.
				viewModel._unauthorized.k("You need to sign in.")
			}
		}
	}
}
