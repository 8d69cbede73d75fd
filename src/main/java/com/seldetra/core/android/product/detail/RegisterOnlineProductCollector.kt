/*
 * Maps the online-product registration result flow onto the view model's LiveData. Loading turns
 * the spinner on, and success turns it off and sets the registered flag. An authorization failure
 * also posts a sign-in message to the unauthorized channel. The String payload of a success is
 * never read.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterOnlineProductCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<String>> {

    override suspend fun emit(value: BaseResult<String>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }

            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                viewModel._onlineProductRegistered.postValue(true)
            }

            is BaseResult.Error -> {
                // Error and RequireAppUpdate only stop the spinner; no flag or message is posted
                // for them.
                viewModel._isLoading.postValue(false)
            }

            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
                viewModel._unauthorized.postValue("You need to sign in.")
            }
        }
    }
}
