/*
 * Pages active coupons for the Paging library by asking the repository for one numbered page at a
 * time, starting at page 1. When the response reports current page 1, its first coupon gets a
 * section title. The next key advances only after a full page of 10 arrives. Other response types
 * and IOExceptions become load errors, and refresh always restarts at page 1.
 */
package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

class CouponsActiveSource constructor(
    val rewardsRepository: CouponsRepository
) : PagingSource<Int, CouponResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CouponResponse> {

        // A null key means the initial load, which starts at page 1.
        val position = params.key ?: 1

        return try {

            // A page with fewer items than this is treated as the last page.
            val pageSize = 10

            val response = rewardsRepository.loadActiveCoupons(position)

            when (response) {
                is CouponsResponse -> {
                    val nextPage = response.currentPage

                    // On the first page only the first coupon carries the section header
                    var couponList = response.coupons?.takeIf { nextPage == 1 }?.let {
                        // The flag flips after the first element, so only index 0 gets the title.
                        var isFirst = false
                        response.coupons.map {
                            if(!isFirst) {
                                isFirst = true
                                it.copy(groupTitle = "Available store coupons:")
                            } else
                                it
                        }
                    }
                    // Falls back to the unmodified list when the response is not page 1 or the
                    // mapped list is empty.
                    if(couponList.isNullOrEmpty()){
                        couponList = response.coupons
                    }

                    // For example, current page 2 with 10 coupons gives next key 3, while 7
                    // coupons gives null, which ends paging.
                    LoadResult.Page(
                        data = couponList,
                        prevKey = if (position == 1) null else position - 1,

                        nextKey = if (couponList!!.isNotEmpty() && couponList.size >= pageSize) response.currentPage?.plus(1) else null
                    )
                }
                else -> {
                    // Any non-CouponsResponse result is reported as a generic network error.
                    val exception = Error("Network Error")
                    LoadResult.Error(exception)
                }
            }
        } catch (e: IOException) {
            // Only IOExceptions become error results; other exceptions propagate to the caller.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CouponResponse>): Int? {
        // Refresh ignores the current scroll position and always reloads from the first page.
        return 1
    }
}
