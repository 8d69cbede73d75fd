/*
 * Pages store orders for Android Paging: each load asks OrderRepository for one numbered page and
 * wraps it as a Page with neighbour keys, or as an Error.
 */
package com.seldetra.core.android.trackingOrders.repo

import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem
import java.io.IOException

class OrdersOnlineSource(
    val orderRepository: OrderRepository
) : PagingSource<Int, OrdersOnlineItem>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrdersOnlineItem> {
        return try {
            // Keys are 1-based page numbers, so the first load, which has no key, starts at page
            // 1.
            val currentPage = params.key ?: 1
            val pageSize = 10
            val dataResponse = orderRepository.loadOnlineOrders(currentPage)
            if (dataResponse != null) {
                val nextPageNumber = dataResponse.searchCriteria?.currentPage
                val data = dataResponse.items ?: emptyList()
                val prevKey = if (currentPage == 1) null else currentPage - 1
                // The next key comes from the page number the response reports, not from the
                // request; a full page of 10 reporting currentPage 3 gives 4, while a short page
                // ends paging.
                val nextKey = if (data.isEmpty() || data.size < pageSize || nextPageNumber == null) {
                    null
                } else {
                    nextPageNumber + 1
                }
                LoadResult.Page(data, prevKey, nextKey)
            }else{
                LoadResult.Error( Error("Network Error"))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OrdersOnlineItem>): Int? {
        // Refresh always restarts at page 1 rather than near the scroll position.
        return 1

    }


}
