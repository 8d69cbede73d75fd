package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<MagentoProductsWithFilterDTO>>.emitProductsByCategoryWithFilters(
    filterResult: ProductsFilterResult,
    categoryId: String,
    repository: ProductRepository,
    ) {
    // Any exception from the request, the error parsing or an emit lands in the catch and is
    // emitted as an Error instead of propagating.
    try {
        emit(BaseResult.Loading(null))

        val response = repository.magentoService.getProductsByCategoryWithFilters(
            filterResult.toQueryMap(1, 1, categoryId),
        )

        // A successful response with a null body emits nothing after Loading.
        response.body()?.let { emit(BaseResult.Success(it)) }

        response.errorBody()?.let {
            val error = repository.errorHandler.parseError(response)
            emit(com.seldetra.core.android.common.arch.network.BaseResult.Error(null, error.message))
        }
    } catch (e: Exception) {
        emit(com.seldetra.core.android.common.arch.network.BaseResult.Error(e, e.message ?: "Network Error"))
    }
}
