/*
 * Turns each result of an add-to-wish-list flow into view-model updates: it raises the loading
 * flag on Loading and clears it on every other outcome, and it posts a sign-in prompt only when
 * authorization is required.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class AddToWishListCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<Boolean>> {

    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
                // The Success value itself is ignored, so only the authorization case produces a
                // message for the UI.
                viewModel._unauthorized.postValue("You need to sign in.")
            }
        }
    }
}
