package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only Success sets the registered flag, and the returned string is ignored.
 */
internal class RegisterOnlineProductCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<String>> {

    override suspend fun emit(value: BaseResult<String>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.k(true)
            }

            is BaseResult.Success -> {
                viewModel._isLoading.k(false)
                viewModel._onlineProductRegistered.k(true)
            }

            is BaseResult.Error -> {
                viewModel._isLoading.k(false)
            }

            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.k(false)
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.k(false)
                // Only the authorization case surfaces a message. Error and RequireAppUpdate just
                // stop loading.
                viewModel._unauthorized.k("You need to sign in.")
            }
        }
    }
}
