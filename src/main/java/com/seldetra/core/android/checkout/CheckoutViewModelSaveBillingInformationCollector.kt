/*
 * Drives the loading flag and error message while billing information is saved. Loading sets
 * _isLoading to true, and both Success and Error set it back to false, with Error also publishing
 * its message. The returned string is not used, and app-update and sign-in results change nothing.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelSaveBillingInformationCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<String>> {
    override suspend fun emit(result: BaseResult<String>) {
        when (result) {
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
            }

            is BaseResult.Error -> {
                viewModel._isLoading.value = false
                viewModel._errorMessage.value = result.message
            }
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }

            is BaseResult.RequireAppUpdate -> {
                // No op
            }

            is BaseResult.RequireAuthorization -> {}
        }

    }
}
