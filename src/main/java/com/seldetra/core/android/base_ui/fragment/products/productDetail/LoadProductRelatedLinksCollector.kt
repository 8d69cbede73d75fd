/*
 * Collects the related-products request. It wraps the call in the shared `_isLoading` flag. On
 * Success it publishes the product list to `_relatedProductsLiveData` for the detail screen. Error
 * and both requirement results only stop the spinner, so related products already shown remain.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

class LoadProductRelatedLinksCollector(private val viewModel: ProductDetailViewModelDeprecated) :
    FlowCollector<BaseResult<List<ProductItem>>> {
    override suspend fun emit(value: BaseResult<List<ProductItem>>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                val relatedProducts = value.data
                // An empty list from the server is posted like any other, so observers see an
                // empty related section rather than no update.
                viewModel._relatedProductsLiveData.postValue(relatedProducts)
            }
            is BaseResult.Error ->{
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate ->{
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization ->{
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
