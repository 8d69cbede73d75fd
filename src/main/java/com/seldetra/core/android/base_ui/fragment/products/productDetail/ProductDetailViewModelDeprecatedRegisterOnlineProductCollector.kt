/*
 * Relays the states of an online product registration request to ProductDetailViewModelDeprecated.
 * The loading flag turns on for Loading and off for every other state.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailViewModelDeprecatedRegisterOnlineProductCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<String>> {
    override suspend fun emit(resource: BaseResult<String>) {
        when (resource) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }

            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // Only success raises the registered flag; errors and an app update demand leave
                // it unchanged.
                viewModel._onlineProductRegistered.value = true
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                // An authorization demand also posts a sign-in message for observers of the
                // unauthorized value.
                viewModel._unauthorized.value = "You need to sign in."
            }

            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }

            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
