/*
 * Runs one filtered category product request through the repository's service and reports it to
 * the collector as Loading, then Success or Error. Outcomes are gathered in a list during the
 * request and emitted only once the try block has finished.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun FlowCollector<BaseResult<MagentoProductsWithFilterDTO>>.emitProductsByCategoryWithFilters(
    filterResult: ProductsFilterResult,
    categoryId: String,
    repository: ProductRepository,
    ) {
    // Any exception from the request or the error parsing lands in the catch and is
    // emitted as an Error instead of propagating.
    emit(BaseResult.Loading(null))
    // Buffering keeps the emits outside the try, so only the request and the error parsing are
    // caught here.
    val results = mutableListOf<BaseResult<MagentoProductsWithFilterDTO>>()
    try {
        val response = repository.magentoService.getProductsByCategoryWithFilters(
            filterResult.toQueryMap(1, 1, categoryId),
        )

        response.body()?.let { results.add(BaseResult.Success(it)) }

        response.errorBody()?.let {
            val error = repository.errorHandler.parseError(response)
            results.add(com.seldetra.core.android.common.arch.network.BaseResult.Error(null, error.message))
        }
    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation stops the flow instead of being reported as an
        // Error.
        if (e is CancellationException) throw e
        results.add(com.seldetra.core.android.common.arch.network.BaseResult.Error(e, e.message ?: "Network Error"))
    }
    results.forEach { emit(it) }
}
