/*
 * Supplies archived raffle entries to Paging one page at a time, keyed by 1-based page numbers.
 * load fetches a page from the repository, maps each entry to RaffleItem, and sets the next key by
 * comparing totalCount with the items covered so far. getRefreshKey finds the page nearest the
 * last viewed position after invalidation.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.repo.RaffleRepository
import java.io.IOException

class RaffleArchiveDataSource(private val raffleRepository: RaffleRepository)
    : PagingSource<Int, RaffleItem>() {

    override fun getRefreshKey(state: PagingState<Int, RaffleItem>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // A neighbour's key, shifted by one, gives the anchor page's own number.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, RaffleItem> {
        val currentPage = params.key ?: 1
        val pageSize = params.loadSize

        return try {
            val response = raffleRepository.loadRaffleArchiveFull(currentPage, pageSize)
            if (response == null) {
                LoadResult.Error(Error("Network Error"))
            }
            else {
                val items = response.items?.map { RaffleItemMapper().apply(it) } ?: emptyList()
                // With totalCount 45 and pageSize 20, page 2 gives 45 > 40, so the next key is 3.
                // Page 3 gives 45 > 60, which is false, so the key is null and paging stops.
                val endOfPaginationReached = if (response.totalCount?.let { it > (pageSize * currentPage) } == true) {
                    currentPage + 1
                } else {
                    null
                }

                LoadResult.Page(
                    data = items,
                    prevKey = if (currentPage == 1) null else currentPage - 1 ,
                    nextKey = endOfPaginationReached
                )
            }
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        }
    }


}
