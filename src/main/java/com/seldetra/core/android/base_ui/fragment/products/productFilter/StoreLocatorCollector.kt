/*
 * Passes the store list from loadStoreLocator into ProductCategoryFilterViewModel: a successful
 * list becomes availableStores and an authorization demand posts a fixed sign-in message. Loading,
 * error and app-update states are ignored, which leaves earlier values unchanged.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.coroutines.flow.FlowCollector

internal class StoreLocatorCollector(private val model: ProductCategoryFilterViewModel) :
    FlowCollector<BaseResult<List<StoreLocatorItems>>> {
    override suspend fun emit(value: BaseResult<List<StoreLocatorItems>>) {
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
                // Each success replaces the whole list.
                model._availableStores.value = value.data
            }
            is BaseResult.Error -> {
            }
            is BaseResult.RequireAuthorization -> {
                model._unauthorized.value = "You need to sign in."
            }
            is BaseResult.RequireAppUpdate -> {
            }
        }
    }
}
