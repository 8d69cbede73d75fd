package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.consignment.model.Ticket
import com.seldetra.core.android.consignment.model.ticketResponseToTicket
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    suspend fun loadSellerProductsFlow(
        userName: String,
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<MagentoProductsWithFilterDTO>> {
        // The token is read when this function is called, not when the flow is collected, so a
        // later login or logout does not change it.
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // A null token throws here and is caught below, so it reaches the collector as an
                // Error rather than a crash.
                val response = magentoService.loadSellerProducts(
                    token = userToken!!, sellerId = userName, page = page, pageSize = pageSize
                )
                // The body and error checks are separate, so a response with neither (such as an
                // empty success) emits only Loading.
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                }
                if (response.errorBody() != null) {
                    // Unlike the ticket loaders, a 401 here is reported as a plain Error, not
                    // RequireAuthorization.
                    val errorResponse = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, errorResponse.message))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loadTicket(ticketId: String): Flow<BaseResult<Ticket>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getConsignmentTicket(
                    token = userToken!!, ticketId = ticketId
                )
                if (response.body() != null) {
                    val ticket = ticketResponseToTicket(response.body()!!)
                    emit(BaseResult.Success(ticket))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization so the collector can ask the user to sign
                    // in again.
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(null, errorResponse.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns null on an error response, an empty body or any exception, so callers cannot tell
     * these apart.
     */
    suspend fun loadTicketsFromGalleryList(
        customerId: String,
        page: Int,
        pageSize: Int
    ): MagentoProductsWithFilterDTO? {
        val userToken = UserStore.getUserToken()
        try {
            val response = magentoService.loadSellerProducts(
                token = userToken!!,
                sellerId = customerId,
                page = page,
                pageSize = pageSize
            )
            return when {
                response.body() != null -> response.body()
                response.errorBody() != null -> {
                    null
                }
                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            return null
        }
    }

    fun loadTicketsFromGalleryListFlow(
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<List<Ticket>?>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getTicketsListFromGallery(
                    token = userToken!!,
                    page = page,
                    pageSize = pageSize
                )
                if (response.body() != null) {
                    // Sorts by id before mapping, so the highest id comes first. A null items list
                    // gives an empty Success, not an Error.
                    val ticketList = response.body()!!.items
                        ?.sortedByDescending { it.id }
                        ?.map { ticketResponseToTicket(it) }
                    emit(BaseResult.Success(ticketList ?: emptyList()))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(null, errorResponse.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
