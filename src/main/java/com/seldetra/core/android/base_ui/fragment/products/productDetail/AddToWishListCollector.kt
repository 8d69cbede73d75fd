/*
 * Tracks an add-to-wish-list request on the shared loading flag. When the request needs a
 * signed-in user, it also raises a sign-in message through `_unauthorized`. The Boolean in a
 * Success is not read.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

class AddToWishListCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<Boolean>> {
    override suspend fun emit(value: BaseResult<Boolean>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
                // This is the only branch that posts more than the loading flag: the message text
                // goes to `_unauthorized` for an observer to show.
                viewModel._unauthorized.postValue("You need to sign in.")
            }
        }
    }
}
