/*
 * Stores the favorite store from a flow in the view model when the load succeeds.
 */
package com.seldetra.core.android.cart

import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the favorite store and publishes it to the view model.
 */
internal class LoadFavoriteStoreCollector(private val viewModel: CartViewModelNew) : FlowCollector<BaseResult<StoreLocator>> {
    override suspend fun emit(result: BaseResult<StoreLocator>) {
        // Loading, Error and both require cases are ignored: no flag is touched and the previously
        // stored value stays, so failures are silent.
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success<StoreLocator> -> {
                viewModel._storeLocator.value = result.data
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
