/*
 * Queries the Nextopia client with filters and a search term, then emits Loading followed by
 * either the mapped Success or a parsed Error to the collector.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.mapper.MagentoNextopiaProductWithFilterMapper
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<MagentoProductsWithFilters>>.emitProductsByCategoryWithFiltersNextopia(
    filterResult: ProductsFilterResult,
    searchTerm: String,
    repository: ProductRepository,
    ) {
    try {
        emit(BaseResult.Loading(null))

        val response = repository.nextopiaClient.getNextopiaSearchProductsResultWithFilter(
            filterResult.toQueryMapNextopia(1, 1, searchTerm),
        )

        // A fresh mapper converts the raw body into MagentoProductsWithFilters before it is
        // emitted.
        response.body()?.let { emit(
            BaseResult.Success(
                MagentoNextopiaProductWithFilterMapper().apply(it)
            )
        ) }

        response.errorBody()?.let {
            val error = repository.errorHandler.parseError(response)
            emit(com.seldetra.core.android.common.arch.network.BaseResult.Error(null, error.message))
        }
    } catch (e: Exception) {
        // Any exception in the try, whether from the request, the mapper or the emits themselves,
        // is reported as an Error, and a null message falls back to "Network Error".
        emit(com.seldetra.core.android.common.arch.network.BaseResult.Error(e, e.message ?: "Network Error"))
    }
}
