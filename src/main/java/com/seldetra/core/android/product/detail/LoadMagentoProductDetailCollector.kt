/*
 * Forwards a product detail load into the view model's loading, page refresh and product live
 * data. The isRefresh flag, fixed for each collector instance, decides whether Loading also raises
 * the refresh indicator. Every later state lowers both indicators, and only Success posts the
 * loaded product item.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMagentoProductDetailCollector(
    private val viewModel: ProductDetailViewModel,
    private val isRefresh: Boolean
) : FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(value: BaseResult<ProductItem>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
                // Only a refresh sets _isPageRefresh to true, but the other branches clear it
                // regardless. A plain load therefore still posts false there, even though it never
                // raised the flag.
                if (isRefresh)
                    viewModel._isPageRefresh.postValue(true)
            }
            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                viewModel._isPageRefresh.postValue(false)
                viewModel._productItemLiveData.postValue(value.data)
            }
            is BaseResult.Error -> {
                viewModel._isLoading.postValue(false)
                viewModel._isPageRefresh.postValue(false)
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.postValue(false)
                viewModel._isPageRefresh.postValue(false)
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.postValue(false)
                viewModel._isPageRefresh.postValue(false)
            }
        }
    }
}
