/*
 * Loads a seller's products page by page for the Paging library by calling
 * ConsignmentRepository.loadSellerProducts with the user name, a 1-based page number and the
 * requested load size. Each returned item passes through MagentoProductDetailMapper and then
 * productItemToBaseProduct to become a BaseProduct. Neighbouring page keys come from the current
 * page number and the response's totalCount.
 */
package com.seldetra.core.android.consignment.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.productItemToBaseProduct
import java.io.IOException

class SellerProductsDataSource(
    private val consignmentRepository: ConsignmentRepository,
    val userName: String
) : PagingSource<Int, BaseProduct>() {
    override fun getRefreshKey(state: PagingState<Int, BaseProduct>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from its neighbours: prevKey 2 gives 3, or, with
            // no prevKey, nextKey 4 gives 3; null when no page is near the anchor.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseProduct> {
        // A blank user name fails every load before any request is made.
        if (userName.isBlank())
            return LoadResult.Error(Error("empty"))

        return try {

            val currentLoadingPageKey = params.key ?: 1
            val pageSize = params.loadSize

            val response = consignmentRepository.loadSellerProducts(
                userName,
                currentLoadingPageKey,
                pageSize
            )

            response?.productsDTO?.let { productsDTO ->
                val products = productsDTO.items?.map { dto ->
                    productItemToBaseProduct(MagentoProductDetailMapper().apply(dto))
                } ?: emptyList()

                // A next page exists only while the total count exceeds the items loaded so far
                val totalItems = productsDTO.totalCount
                // Example: pageSize 20, page 2, totalCount 45 gives 45 > 40, so the next key is 3;
                // totalCount 40 or null gives null, which ends appending.
                val responseNextKey =
                    if (totalItems != null && totalItems > pageSize * currentLoadingPageKey) currentLoadingPageKey + 1 else null
                val responsePrevKey = if (currentLoadingPageKey == 1) null else currentLoadingPageKey - 1

                LoadResult.Page(
                    data = products,
                    prevKey = responsePrevKey,
                    nextKey = responseNextKey
                )
            } ?: run {
                // A null response or null productsDTO becomes an error result rather than an empty
                // page.
                LoadResult.Error(Error("Network Error"))
            }

        } catch (e: IOException) {
            // Only IOException is turned into an error result; any other exception leaves load
            // uncaught.
            LoadResult.Error(e)
        }
    }


}
