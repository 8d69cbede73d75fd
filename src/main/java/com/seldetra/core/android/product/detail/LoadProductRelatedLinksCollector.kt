/*
 * Routes a related products result into the view model. The product items from Success go to
 * _relatedProductsLiveData, and the shared _isLoading flag follows the flow: true while Loading,
 * false on the rest.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoadProductRelatedLinksCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<out List<ProductItem>>> {
    override suspend fun emit(value: BaseResult<out List<ProductItem>>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                // An empty list is posted too, so observers replace any older related list rather
                // than keeping it.
                viewModel._relatedProductsLiveData.postValue(value.data)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
