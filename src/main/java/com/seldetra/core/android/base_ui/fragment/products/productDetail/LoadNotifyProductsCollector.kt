/*
 * Publishes the list of notify products to `_notifyProducts` when the request succeeds. Every
 * other result is dropped. This collector never touches the loading flag.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct

import kotlinx.coroutines.flow.FlowCollector

class LoadNotifyProductsCollector(
    private val viewModel: ProductDetailViewModelDeprecated
) : FlowCollector<BaseResult<List<NotifyProduct>>> {
    override suspend fun emit(value: BaseResult<List<NotifyProduct>>) {
        // Since Loading is ignored, this request can run beside others without showing or hiding
        // the spinner, and an error leaves `_notifyProducts` unchanged.
        when (value) {
            is BaseResult.Success -> viewModel._notifyProducts.postValue(value.data)
            is BaseResult.Loading -> {}
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
