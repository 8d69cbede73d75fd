/*
 * Pages store orders from OrderRepository by page number, turning each response's orders into a
 * Page with neighbour keys, and a null response or IOException into an Error.
 */
package com.seldetra.core.android.trackingOrders.repo

import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import java.io.IOException

class OrdersStoreSource(
    val orderRepository: OrderRepository
) : PagingSource<Int, OrdersStoreItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrdersStoreItem> {
        return try {
            val currentPage = params.key ?: 1
            val pageSize = 10
            val dataResponse = orderRepository.loadStoreOrders(currentPage)
            if (dataResponse != null) {
                val nextPageNumber = dataResponse.searchCriteria?.currentPage
                val data = dataResponse.orders ?: emptyList()
                // Page 1 has no previous key, which stops backward loading at the start.
                val prevKey = if (currentPage == 1) null else currentPage - 1
                // Paging stops after an empty or short page (under 10 orders) or when
                // searchCriteria has no currentPage; otherwise the next key is the reported
                // currentPage plus 1.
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

    override fun getRefreshKey(state: PagingState<Int, OrdersStoreItem>): Int? {
        // A refresh discards the current position and reloads from the first page.
        return 1

    }


}
