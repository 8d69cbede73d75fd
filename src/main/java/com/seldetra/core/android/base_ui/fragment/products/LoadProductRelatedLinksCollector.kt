/*
 * Delivers related-product items from a result flow to the view model, raising the shared loading
 * flag on Loading and lowering it on every other outcome.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class LoadProductRelatedLinksCollector(private val viewModel: BaseProductDetailViewModel) : FlowCollector<BaseResult<List<ProductItem>>> {
    override suspend fun emit(value: BaseResult<List<ProductItem>>) {
        when (value) {
            is BaseResult.Loading -> viewModel._isLoading.postValue(true)
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // An empty list is posted like any other success, so observers get an empty list
                // rather than no update.
                viewModel._relatedProductsLiveData.postValue(value.data)
            }
            is BaseResult.Error -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.postValue(false)
            is BaseResult.RequireAuthorization -> viewModel._isLoading.postValue(false)
        }
    }
}
