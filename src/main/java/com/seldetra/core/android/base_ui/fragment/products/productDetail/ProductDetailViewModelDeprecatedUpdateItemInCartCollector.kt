/*
 * Relays the states of a cart item update to ProductDetailViewModelDeprecated by toggling only its
 * loading flag: on for Loading, and off for all four other states.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailViewModelDeprecatedUpdateItemInCartCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<ProductItem>> {
    override suspend fun emit(resource: BaseResult<ProductItem>) {
        when (resource) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }

            is BaseResult.Success -> {
                // The ProductItem in a success is not read, and no distinct message is set for
                // authorization, app update or error, so all four endings look alike to observers.
                viewModel._isLoading.value = false
            }

            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }

            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }

            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
