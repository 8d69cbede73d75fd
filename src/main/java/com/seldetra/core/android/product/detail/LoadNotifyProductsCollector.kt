/*
 * Publishes a loaded list of notify products to the view model on Success and ignores every other
 * state. It never touches _isLoading, and a failed load leaves the previous list unchanged.
 */
package com.seldetra.core.android.product.detail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct
import kotlinx.coroutines.flow.FlowCollector

internal class LoadNotifyProductsCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<BaseResult<out List<NotifyProduct>>> {
    override suspend fun emit(value: BaseResult<out List<NotifyProduct>>) {
        when (value) {
            is BaseResult.Loading -> {
            }
            is BaseResult.Success -> {
                viewModel._notifyProducts.postValue(value.data)
            }
            else -> {
            }
        }
    }
}
