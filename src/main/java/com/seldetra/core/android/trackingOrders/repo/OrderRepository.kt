/*
 * Wraps the order calls on MagentoService for the signed-in user in two kinds of flow. The two
 * pager methods build Paging 3 pagers whose factories create OrdersOnlineSource or
 * OrdersStoreSource, each given this repository. The remaining methods return cold flows running
 * on Dispatchers.IO that emit Loading, then Success, RequireAuthorization or Error. Every request
 * method reads the token from UserStore when it is called, and 401 responses are reported apart
 * from other failures. The two load methods return a page body or null, with no intermediate
 * states.
 */
package com.seldetra.core.android.trackingOrders.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineResponse
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.model.OrdersStoreResponse
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds the service and error parser used by every call; each method builds its own request, so
 * calls may be made in any order.
 */
class OrderRepository constructor(
    private val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    private val errorHandler: ErrorHandler
) : Repository {
    /**
     * Pages are 5 items with an initial load of 5. A prefetchDistance of 50 makes Paging ask for
     * more once the user is within 50 items of the loaded end, so several pages can load ahead of
     * the scroll position.
     */
    fun getOnlineOrdersPager(): Flow<PagingData<OrdersOnlineItem>>
    {
        return Pager(
            PagingConfig(
                pageSize = 5,
                initialLoadSize = 5,
                prefetchDistance = 50
            ))
        {
            // Paging calls this factory whenever it needs a fresh source, such as after
            // invalidation, so each source is new but shares this repository.
            OrdersOnlineSource(this)
        }.flow
    }
    /**
     * Same paging settings as the online pager, but for store orders.
     */
    fun getStoreOrdersPager(): Flow<PagingData<OrdersStoreItem>>
    {
        return Pager(
            PagingConfig(
                pageSize = 5,
                initialLoadSize = 5,
                prefetchDistance = 50
            ))
        {
            OrdersStoreSource(this)
        }.flow
    }
    /**
     * Nothing runs until the flow is collected, and each new collection repeats the request with
     * the token read here.
     */
    fun getUserOrders(): Flow<BaseResult<List<OrderElementDTO>>> {
        // The token is read once, when the flow is created
        val bearerToken = UserStore.getUserToken()
        // The try wraps the whole request, so any exception becomes an Error emission rather than
        // reaching the collector.
        return flow {
            try {
                // Loading is emitted first so a collector can show progress before the network
                // call returns.
                emit(
                    BaseResult.Loading(
                        data = null
                    )
                )
                // A null token makes the !! throw inside the try, so a signed-out user gets an
                // Error emission, not a crash.
                val orders = magentoService.getOrdersMine(bearerToken!!)
                val body = orders.body()
                // The body and error checks are separate ifs, not if/else. If both are null,
                // nothing follows Loading, and Loading stays the last value collected.
                if (body != null) {
                    emit(
                        BaseResult.Success(
                            data = body
                        )
                    )
                }
                if (orders.errorBody() != null) {
                    val error = errorHandler.parseError(orders)
                    // Only a parsed code of 401 is treated as needing sign-in. Every other code
                    // gives a generic Error with no exception, and the parsed message is dropped.
                    if (error.code == 401) {
                        emit(
                            BaseResult.RequireAuthorization(
                                message = error.message
                            )
                        )
                    } else {
                        emit(
                            BaseResult.Error(
                                exception = null,
                                message = "Network Error"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions are parsed for a message. When the parser gives none, the text falls
                // back to "Network Error".
                val error = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = error.message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Requests the given page with 10 items per request. It returns null when the token is
     * missing, when the response has an error body, or when any exception is thrown. The parsed
     * error is not kept, so a 401 looks the same as any other failure.
     */
    suspend fun loadOnlineOrders(page: Int): OrdersOnlineResponse?
    {
        val bearerToken = UserStore.getUserToken()
        return try {
            val orders = magentoService.getOnlineOrdersMine(bearerToken!!, page, 10)
            if (orders.errorBody() != null) {
                errorHandler.parseError(orders)
                // This return leaves the function directly from inside the try expression.
                return null
            } else {
                // Yields the body, which may itself be null, as the value of the try expression.
                orders.body()
            }
        } catch (e: Exception) {
            return null
        }
    }
    /**
     * Same rules as loadOnlineOrders, but for store orders: 10 items per request, and null on any
     * failure.
     */
    suspend fun loadStoreOrders(page: Int): OrdersStoreResponse?
    {
        val bearerToken = UserStore.getUserToken()
        return try {
            val orders = magentoService.getStoreOrdersMine(bearerToken!!, page, 10)
            if (orders.errorBody() != null) {
                errorHandler.parseError(orders)
                return null
            } else {
                orders.body()
            }
        } catch (e: Exception) {
            return null
        }
    }
    /**
     * Fetches one order by id, with the same emission rules as getUserOrders: Loading, then
     * Success, RequireAuthorization or Error.
     */
    fun getUserOrderDetail(orderId: String): Flow<BaseResult<OrderConfirmationDTO>> {
        val bearerToken = UserStore.getUserToken()
        return flow {
            try {
                emit(
                    BaseResult.Loading(
                        data = null
                    )
                )
                val order = magentoService.getOrderDetail(bearerToken!!, orderId)
                val body = order.body()
                if (body != null) {
                    emit(
                        BaseResult.Success(
                            data = body
                        )
                    )
                }
                if (order.errorBody() != null) {
                    val error = errorHandler.parseError(order)
                    if (error.code == 401) {
                        emit(
                            BaseResult.RequireAuthorization(
                                message = error.message
                            )
                        )
                    } else {
                        emit(
                            BaseResult.Error(
                                exception = null,
                                message = "Network Error"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = error.message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Fetches one store order by id and emits the item itself as Success. The error handling is
     * the same as for the other detail flows.
     */
    fun getUserStoreOrderDetail(orderId: String): Flow<BaseResult<OrdersStoreItem>> {
        val bearerToken = UserStore.getUserToken()
        return flow {
            try {
                emit(
                    BaseResult.Loading(
                        data = null
                    )
                )
                val order = magentoService.getStoreOrderDetail(bearerToken!!, orderId)
                val body = order.body()
                if (body != null) {
                    emit(
                        BaseResult.Success(
                            data = body
                        )
                    )
                }
                if (order.errorBody() != null) {
                    val error = errorHandler.parseError(order)
                    if (error.code == 401) {
                        emit(
                            BaseResult.RequireAuthorization(
                                message = error.message
                            )
                        )
                    } else {
                        emit(
                            BaseResult.Error(
                                exception = null,
                                message = "Network Error"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = error.message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }
    /**
     * The response body is not inspected. Any non-null body counts as a successful cancel request,
     * so Success(false) is never emitted.
     */
    fun getOrderCancelRequest(orderId: String): Flow<BaseResult<Boolean>> {
        val bearerToken = UserStore.getUserToken()
        return flow {
            try {
                emit(
                    BaseResult.Loading(
                        data = null
                    )
                )
                val order = magentoService.getOrderCancelRequest(bearerToken!!, orderId)
                // Success(true) means only that a body came back. A failed request reaches the
                // error branch below instead.
                if (order.body() != null) {
                    emit(
                        BaseResult.Success(
                            data = true
                        )
                    )
                }
                if (order.errorBody() != null) {
                    val error = errorHandler.parseError(order)
                    if (error.code == 401) {
                        emit(
                            BaseResult.RequireAuthorization(
                                message = error.message
                            )
                        )
                    } else {
                        emit(
                            BaseResult.Error(
                                exception = null,
                                message = "Network Error"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = error.message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Emits the tracking entries for one order as a list. The error and exception paths match the
     * other flows.
     */
    fun fetchTrackOrder(orderId: String): Flow<BaseResult<List<OrderTrackInfo>>> {
        val bearerToken = UserStore.getUserToken()
        return flow {
            try {
                emit(
                    BaseResult.Loading(
                        data = null
                    )
                )
                val order = magentoService.getOrderTrackInfo(bearerToken!!, orderId)
                val body = order.body()
                // An empty list still counts as a non-null body, so it arrives as Success with no
                // entries rather than as an error.
                if (body != null) {
                    emit(
                        BaseResult.Success(
                            data = body
                        )
                    )
                }
                if (order.errorBody() != null) {
                    val error = errorHandler.parseError(order)
                    if (error.code == 401) {
                        emit(
                            BaseResult.RequireAuthorization(
                                message = error.message
                            )
                        )
                    } else {
                        emit(
                            BaseResult.Error(
                                exception = null,
                                message = "Network Error"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = error.message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }
}
