/*
 * Publishes the shipping methods estimated by a flow to the view model, setting the loading flag
 * while the request runs and clearing it on every other outcome.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the estimated shipping methods and publishes them to the view model.
 */
internal class EstimateShippingMethodsCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<out List<ShippingMethodItem>>> {
    override suspend fun emit(result: BaseResult<out List<ShippingMethodItem>>) {
        // The two require cases clear the loading flag.
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // The new list replaces any earlier one; outcomes other than Success leave the
                // previously loaded methods in place.
                viewModel._loadedShippingMethods.value = result.data
            }
            is BaseResult.Error -> {
                // Error clears loading but sets no error message, so a failed estimate is silent.
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
