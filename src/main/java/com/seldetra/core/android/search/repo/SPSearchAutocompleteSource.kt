/*
 * Pages autocomplete results for one fixed search term by asking the repository for one numbered
 * page at a time, starting at page 1. Each load turns the response into a Paging page whose
 * neighbour keys are worked out here from the requested page number and how full the returned list
 * is. A blank term or a missing response becomes an error result without any page data.
 */
package com.seldetra.core.android.search.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.networks.searchspring.SPResult
import java.io.IOException

class SPSearchAutocompleteSource(
    private val spRepository: SearchSpringRepository,
    val searchTerm: String
) : PagingSource<Int, SPResult>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SPResult> {
        // A blank term fails at once with an error result, so no request is sent for an empty
        // query.
        if (searchTerm.isBlank()) {
            val e = Error("empty")
            return LoadResult.Error(e)
        }

        return try {
            // A null key means the first load, which starts at page 1.
            val nextPage = if (params.key == null) 1 else params.key!!

            val response = spRepository.makeAutocomplete(
                searchTerm,
                nextPage,
                params.loadSize
            )

            val currentPage = response?.results
            // Both a missing response and a response without a results list are reported the same
            // way, as an error result.
            if (response == null || currentPage == null) {
                val e = Error("Network Error")
                return LoadResult.Error(e)
            }

            // Current page is read but not used for the keys
            val newNextPage = response.pagination?.currentPage

            val prevKey = if (nextPage == 1) null else nextPage - 1
            // A page is treated as the last one when it holds fewer items than asked for: with
            // loadSize 20, page 3 returning 20 items gives nextKey 4 and prevKey 2, while
            // returning 12 gives nextKey null.
            val nextKey =
                if (currentPage.isNotEmpty() && currentPage.size >= params.loadSize) nextPage + 1 else null

            LoadResult.Page(
                data = currentPage,
                prevKey = prevKey,
                nextKey = nextKey
            )

        } catch (exception: IOException) {
            // Only IOException is turned into an error result; any other exception thrown by the
            // repository propagates out of load.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SPResult>): Int? {
        // Works back to the anchor page's own number from its neighbours, so a page with prevKey 2
        // refreshes from page 3; on page 1, where prevKey is null, nextKey 2 minus 1 also gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
