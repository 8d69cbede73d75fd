/*
 * Wraps the coupon endpoints of MagentoService for the signed-in user, using the token read from
 * UserStore. Two suspend loaders return one page of coupons, or null, and feed the two Pager
 * flows, whose paging sources are handed this repository. The other functions return cold flows
 * that run on the IO dispatcher. Each emits Loading and then one Success, Error or
 * RequireAuthorization, and sends error bodies and thrown exceptions through ErrorHandler. Each
 * function reads the token when it is called rather than when its flow is collected, so a flow
 * collected later still uses that earlier token.
 */
package com.seldetra.core.android.profile.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no mutable state of its own; analyticsHelper is used only after a successful reissue or
 * redeem response.
 */
class CouponsRepository(
   private val magentoService: MagentoService,
   private val errorHandler: ErrorHandler,
   private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Returns the active coupons page for currentPage, or null in three cases: an error body
     * (after errorHandler parses it), a response with neither error nor body, and any thrown
     * exception other than cancellation.
     */
    suspend fun loadActiveCoupons(currentPage: Int): CouponsResponse? {
        val token = UserStore.getUserToken()
        return try {
            // The token!! dereference is inside the try, so a missing token throws a
            // NullPointerException that the catch turns into null.
            val response = magentoService.getActiveCoupons(token!!, currentPage)
            when {
                response.errorBody() != null -> {
                    errorHandler.parseError(response)
                    null
                }

                response.body() != null -> {
                    response.body()
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops, instead of finishing
            // as if the request had simply failed.
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * Same handling as loadActiveCoupons, but against the history endpoint.
     */
    suspend fun loadHistoryCoupons(currentPage: Int): CouponsResponse? {
        val token = UserStore.getUserToken()
        return try {
            val response = magentoService.getHistoryCoupons(token!!, currentPage)
            when {
                response.errorBody() != null -> {
                    errorHandler.parseError(response)
                    null
                }

                response.body() != null -> {
                    response.body()
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * An error body emits a fixed "Network Error" message, without the parsed message or a 401
     * check. A response with neither body nor error body emits only Loading.
     */
    fun couponReissued(couponCode: String): Flow<BaseResult<CouponResponse>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading())
                // Because the token is dereferenced inside the flow, a missing token fails at
                // collection time and reaches the catch below as an Error.
                val response = magentoService.getReissuedCoupons(token!!, couponCode)
                when {
                    response.errorBody() != null -> {
                        errorHandler.parseError(response)
                        emit(BaseResult.Error(null, "Network Error"))
                    }

                    response.body() != null -> {
                        response.body()?.let {
                            // The analytics event is sent with the returned coupon's code before
                            // Success is emitted, so it is logged even if the collector stops
                            // after Loading.
                            analyticsHelper.eventStoreCouponsReturn(it.code)
                            emit(BaseResult.Success(it))
                        }
                    }
                }
            } catch (e: Exception) {
                // The catch emits Error carrying the exception, with the parsed message or
                // "Network Error" when that message is null.
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Success always carries true once a body is present; the body's contents are never read.
     */
    fun couponReserved(couponCode: String): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading())
                val response = magentoService.couponReserved(token!!, couponCode)
                when {
                    response.errorBody() != null -> {
                        val error = errorHandler.parseError(response)
                        // A 401 error response asks for authorization; any other is emitted as Error.
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(null, error.message ?: "Network Error"))
                        }
                    }

                    response.body() != null -> {
                        emit(BaseResult.Success(true))
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the coupons list taken from the response body. A 401 error body becomes
     * RequireAuthorization, and other error bodies become Error.
     */
    fun generateCoupons(): Flow<BaseResult<List<CouponResponse>>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading())
                val response = magentoService.couponsGenerate(token!!)
                when {
                    response.errorBody() != null -> {
                        val error = errorHandler.parseError(response)
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(null, error.message ?: "Network Error"))
                        }
                    }

                    response.body() != null -> {
                        response.body()?.let {
                            emit(BaseResult.Success(it.coupons))
                        }
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one page of active coupons and tags one coupon per group with a header title for
     * display, keeping the server's order.
     */
    fun getCustomerActiveCoupons(currentPage: Int): Flow<BaseResult<List<CouponResponse>>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading())
                val response = magentoService.getActiveCoupons(token!!, currentPage)
                when {
                    response.errorBody() != null -> {
                        val error = errorHandler.parseError(response)
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(null, error.message ?: "Network Error"))
                        }
                    }

                    response.body() != null -> {
                        response.body()?.let {
                            // The first coupon of each group carries that group's section header
                            val postProcessList = mutableListOf<CouponResponse>()
                            // These flags are local to one collection, so each page requested
                            // through this function can tag its own first coupon of each group
                            // again.
                            var isAvailableStoredCouponsHeader = false
                            var isStoredCouponsHistoryHeader = false
                            // For statuses [redeemed, null, reissued, expired], the first coupon
                            // gets "Available store coupons:" and the second gets "History of
                            // store coupons:", while the last two are added unchanged. A null
                            // status falls to the else branch, and interleaved statuses are not
                            // regrouped.
                            it.coupons.forEach { coupon ->
                                when (coupon.status ?: "") {
                                    "redeemed" -> {
                                        if (isAvailableStoredCouponsHeader) {
                                            postProcessList.add(coupon)
                                        } else {
                                            isAvailableStoredCouponsHeader = true
                                            // copy replaces only groupTitle and leaves the coupon
                                            // from the response untouched.
                                            postProcessList.add(
                                                coupon.copy(
                                                    groupTitle = "Available store coupons:"
                                                )
                                            )
                                        }
                                    }

                                    "reissued" -> {
                                        if (isAvailableStoredCouponsHeader) {
                                            postProcessList.add(coupon)
                                        } else {
                                            isAvailableStoredCouponsHeader = true
                                            postProcessList.add(
                                                coupon.copy(
                                                    groupTitle = "Available store coupons:"
                                                )
                                            )
                                        }
                                    }

                                    else -> {
                                        if (isStoredCouponsHistoryHeader) {
                                            postProcessList.add(coupon)
                                        } else {
                                            isStoredCouponsHistoryHeader = true
                                            postProcessList.add(
                                                coupon.copy(
                                                    groupTitle = "History of store coupons:"
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // An empty coupons list emits Success with an empty list and no
                            // headers.
                            emit(BaseResult.Success(postProcessList))
                        }
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Requests page 1 only to read totalItems from the response, and emits 0 when that field is
     * null.
     */
    fun getCustomerActiveCouponsTotalCount(): Flow<BaseResult<Int>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading())
                val response = magentoService.getActiveCoupons(token!!, 1)
                when {
                    response.errorBody() != null -> {
                        val error = errorHandler.parseError(response)
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(null, error.message ?: "Network Error"))
                        }
                    }

                    response.body() != null -> {
                        response.body()?.let {
                            emit(BaseResult.Success(it.totalItems ?: 0))
                        }
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * On success, sends the redeem analytics event with the returned code and then emits the
     * coupon. 401 and other error bodies are handled as in couponReserved.
     */
    fun couponRedeemed(couponCode: String): Flow<BaseResult<CouponResponse>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading())
                val response = magentoService.couponRedeemed(token!!, couponCode)
                when {
                    response.errorBody() != null -> {
                        val error = errorHandler.parseError(response)
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(null, error.message ?: "Network Error"))
                        }
                    }

                    response.body() != null -> {
                        response.body()?.let {
                            analyticsHelper.eventStoreCouponsRedeem(it.code)
                            emit(BaseResult.Success(it))
                        }
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each read of this getter builds a new Pager and returns its flow. The first load asks for 50
     * items, and later loads ask for 10 each. A further page is fetched once the list comes within
     * 10 items of its end.
     */
    val activeCouponsPager
        get() = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                initialLoadSize = 50
            ), pagingSourceFactory = { CouponsActiveSource(rewardsRepository = this) }
        ).flow

    /**
     * Same configuration as activeCouponsPager, but backed by CouponsHistorySource. Each read
     * likewise yields a separate flow with its own paging state.
     */
    val historyCouponsPager
        get() = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                initialLoadSize = 50
            ), pagingSourceFactory = { CouponsHistorySource(rewardsRepository = this) }
        ).flow

}
