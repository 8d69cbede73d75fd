/*
 * Optionally stores a notify product, then emits the full stored list as a Success.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<List<NotifyProduct>>>.loadNotifyProducts(
    notifyProduct: NotifyProduct?,
    repository: ProductRepository,
    ) {
    notifyProduct?.let {
        repository.notifyDao.insertNotifyProduct(it)
    }

    val list = repository.notifyDao.getNotifyProducts()
    // A null result from the DAO is emitted as an empty list.
    emit(BaseResult.Success(list ?: listOf()))
}
