/*
 * Handles the result of the store-change request that ProductCategoryFilterViewModel.changeMyStore
 * sends to the server, writing into that view model's LiveData and ignoring loading, error and
 * app-update states.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeMyStoreCollector(private val model: ProductCategoryFilterViewModel) :
    FlowCollector<BaseResult<MagentoPickUpInventoryByProductsDTO>> {
    override suspend fun emit(value: BaseResult<MagentoPickUpInventoryByProductsDTO>) {
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
                // changeMyStore has already set this flag to true before starting the request, so
                // a success only repeats it.
                model._isMyStore.value = true
            }
            is BaseResult.Error -> {
            }
            is BaseResult.RequireAuthorization -> {
                // An authorization demand posts a fixed sign-in message through the view model's
                // unauthorized LiveData.
                model._unauthorized.value = "You need to sign in."
            }
            is BaseResult.RequireAppUpdate -> {
            }
        }
    }
}
