/*
 * Publishes the notify-product list only when the flow succeeds. Loading, error, update and
 * authorization results are ignored entirely, so unlike the other result collectors it never
 * touches the loading flag.
 */
package com.seldetra.core.android.base_ui.fragment.products

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct
import kotlinx.coroutines.flow.FlowCollector

class LoadNotifyProductsCollector(private val viewModel: BaseProductDetailViewModel): FlowCollector<BaseResult<List<NotifyProduct>>> {

    override suspend fun emit(value: BaseResult<List<NotifyProduct>>) {
        when (value) {
            is BaseResult.Success -> viewModel._notifyProducts.postValue(value.data)
            else -> {
            }
        }
    }
}
