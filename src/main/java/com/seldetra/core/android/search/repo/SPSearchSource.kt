/*
 * Pages full search results for an SPSearchParam, sending its term together with the sort and
 * filter arguments the param builds to the repository's search call. Page numbers start at 1, and
 * the previous and next keys come from the requested page number and the size of the returned
 * list. When the term is null or blank, or no results come back, the load ends in an error result
 * rather than a page.
 */
package com.seldetra.core.android.search.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.search.search.SPSearchParam
import java.io.IOException

class SPSearchSource(
    private val spRepository: SearchSpringRepository,
    val searchParam: SPSearchParam
) : PagingSource<Int, SPResult>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SPResult> {

        val searchTerm = searchParam.searchTerm
        val filterSortingArgs = searchParam.filterSortingArgs

        // A null term is handled like a blank one: no request is made.
        if (searchTerm.isNullOrBlank()) {
            val e = Error("empty")
            return LoadResult.Error(e)
        }

        return try {
            val nextPage = if (params.key == null) 1 else params.key!!

            // filterSortingArgs is rebuilt from the param each time it is read; it is an empty map
            // when there is no sort and no filter, so the search still runs unfiltered.
            val response = spRepository.makeSearch(
                searchTerm,
                nextPage,
                params.loadSize,
                filterSortingArgs ?: emptyMap()
            )

            val currentPage = response?.results
            if (response == null || currentPage == null) {
                val e = Error("Network Error")
                return LoadResult.Error(e)
            }

            // Current page is read but not used for the keys
            val newNextPage = response.pagination?.currentPage

            val prevKey = if (nextPage == 1) null else nextPage - 1
            // Only a full page allows a next key: asking for 30 and receiving 30 on page 1 gives
            // nextKey 2 and prevKey null, while receiving 29 ends paging with nextKey null.
            val nextKey =
                if (currentPage.isNotEmpty() && currentPage.size >= params.loadSize) nextPage + 1 else null

            LoadResult.Page(
                data = currentPage,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (exception: IOException) {
            // Failures other than IOException are not caught here and reach the caller of load.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SPResult>): Int? {
        // Refreshes from the page nearest the anchor, taking prevKey plus 1 or else nextKey minus
        // 1, which both name that page itself.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
