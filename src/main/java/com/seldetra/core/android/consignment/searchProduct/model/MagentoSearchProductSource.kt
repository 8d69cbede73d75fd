/*
 * Supplies product search results to the Paging library one page at a time from the product
 * repository, using 1-based page numbers as keys. load returns an error result, without calling
 * the repository, when the search term is blank, and also when the repository returns null or
 * throws an IOException. After a refresh, getRefreshKey turns the list's anchor position back into
 * a page key.
 */
package com.seldetra.core.android.consignment.searchProduct.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.product.repo.ProductRepository
import java.io.IOException

class MagentoSearchProductSource(
    val productRepository: ProductRepository,
    val searchTerm: String,
) : PagingSource<Int, ProductItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductItem> {
        // A blank term, including whitespace only, ends in an error result before the repository
        // is called.
        if (!searchTerm.isBlank()) {
            try {
                // The first load has no key, so it requests page 1.
                val page = params.key ?: 1
                val pageSize = params.loadSize
                val nextPage: Int?
                val prevPage: Int?
                val list: List<ProductItem>

                val response =
                    productRepository.makeMagentoSearch(searchTerm, page, pageSize)

                if (response != null) {
                    val totalProducts =
                        response.products?.productsFilterPaginator?.currentPage
                            ?: 0

                    list = response.products?.productItems.orEmpty()

                    prevPage = if (page == 1) null else {
                        page - 1
                    }
                    // A short page ends paging: with a load size of 20 and 12 items returned,
                    // nextPage is null. Otherwise the next key is the response's reported current
                    // page plus one, so a reported page 3 gives key 4.
                    nextPage = if (list.isEmpty() || list.size < pageSize) null else {
                        totalProducts + 1
                    }

                    return LoadResult.Page(list, prevPage, nextPage)
                } else {
                    return LoadResult.Error(Error("Network Error"))
                }
            } catch (e: IOException) {
                return LoadResult.Error(e)
            }
        } else {
            return LoadResult.Error(Error("empty"))
        }
    }

    /**
     * Returns the page key of the page closest to the anchor position, or null before any item
     * has been accessed.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductItem>): Int? {
        val anchorPos = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPos)
        // A page whose prevKey is 2 gives refresh key 3, and the first page (prevKey null, nextKey
        // 2) gives 1.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }
}
