/*
 * Collects the product-detail load and drives three pieces of view model state: `_isLoading`,
 * `_isPageRefresh` and `_productItemLiveData`. The `isRefresh` flag passed in at construction
 * decides only whether Loading also marks a page refresh. Success publishes the loaded product,
 * while every other finishing result just clears both flags.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * `isRefresh` is fixed per collector, so a new instance is needed for each load that differs in
 * refresh mode.
 */
class LoadMagentoProductDetailCollector(
    private val viewModel: ProductDetailViewModelDeprecated,
    private val isRefresh: Boolean
) : FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(value: BaseResult<ProductItem>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.postValue(true)
                // On a plain load, `_isPageRefresh` is not set on Loading, yet each finishing
                // branch below still posts false to it.
                if (isRefresh) viewModel._isPageRefresh.postValue(true)
            }

            is BaseResult.Success -> {
                viewModel._isLoading.postValue(false)
                viewModel._isPageRefresh.postValue(false)
                // This is the only place in this collector that publishes the product; a failed
                // reload keeps the previously shown item.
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
