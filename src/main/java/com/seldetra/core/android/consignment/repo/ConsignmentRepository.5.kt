package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.CTItem
import com.seldetra.core.android.common.network.model.consignment.ConsignmentOptionsResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketTrackingInfo
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Loaders that call the Magento service for consignment data and emit the outcome as BaseResult values.
class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    suspend fun loadConsignmentOption(): Flow<BaseResult<ConsignmentOptionsResponse>> {
        // The token is read when this function is called, not when the flow is collected, so a
        // token change in between is not seen.
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                // Loading always comes first, before the request, so every collection starts with
                // it.
                emit(BaseResult.Loading(data = null))
                // A null token throws here inside the try, so it reaches the collector as an Error
                // rather than escaping the flow.
                val response = magentoService.getConsignmentOptions(userToken!!)
                // A Retrofit response has either a body or an error body, so at most one result
                // follows Loading; a successful response with no body emits only Loading.
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val apiError = errorHandler.parseError(response)
                    // Only code 401 becomes RequireAuthorization; every other parsed error code
                    // becomes a plain Error.
                    if (apiError.code == 401) {
                        emit(BaseResult.RequireAuthorization(message = apiError.message))
                    } else {
                        emit(BaseResult.Error(message = apiError.message))
                    }
                }
            } catch (e: Exception) {
                // Exceptions with no message, such as a null-token failure, are reported as
                // "Network Error".
                emit(BaseResult.Error(exception = e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loadConsignmentTicketTrackingInfo(ticketId: Int): Flow<BaseResult<List<ConsignmentTicketTrackingInfo>>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(data = null))
                // The service takes the ticket id as text.
                val response = magentoService.getConsignmentTicketTrackingInfo(userToken!!, ticketId.toString())
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val apiError = errorHandler.parseError(response)
                    if (apiError.code == 401) {
                        emit(BaseResult.RequireAuthorization(message = apiError.message))
                    } else {
                        emit(BaseResult.Error(message = apiError.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loadConsignmentTransaction(transactionId: String): Flow<BaseResult<CTItem>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(data = null))
                val response = magentoService.getConsignmentTransaction(userToken!!, transactionId)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val apiError = errorHandler.parseError(response)
                    if (apiError.code == 401) {
                        emit(BaseResult.RequireAuthorization(message = apiError.message))
                    } else {
                        emit(BaseResult.Error(message = apiError.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
