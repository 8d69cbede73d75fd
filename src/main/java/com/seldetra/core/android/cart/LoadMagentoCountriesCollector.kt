/*
 * Publishes the country list, with its regions, from a flow to the view model; no loading flag is
 * touched for any outcome.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the country list; an authorization requirement is reported as a sign-in message.
 */
internal class LoadMagentoCountriesCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<out List<CountryWithRegions>>> {
    override suspend fun emit(result: BaseResult<out List<CountryWithRegions>>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel._countries.value = result.data
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {
                // Only the authorization case reaches the user, as a fixed sign-in message; Error
                // and app-update results are dropped without any message.
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
