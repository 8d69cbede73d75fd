/*
 * Applies each result of the online-product registration flow to the view model's state. Loading
 * raises the loading flag and every other result clears it. Success also sets the registered flag,
 * and RequireAuthorization also posts a sign-in message to the unauthorized field.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterOnlineProductCollector(
    private val viewModel: BaseProductDetailViewModel
) : FlowCollector<BaseResult<String>> {
    override suspend fun emit(value: BaseResult<String>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._onlineProductRegistered.value = true
            }
            is BaseResult.Error -> {
                // Error and RequireAppUpdate only clear the loading flag, and nothing else about
                // the failure reaches the view model from here.
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
