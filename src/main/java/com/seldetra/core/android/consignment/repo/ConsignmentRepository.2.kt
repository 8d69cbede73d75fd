package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.CreateTicketRequest
import com.seldetra.core.android.common.network.model.consignment.ReturnServiceRequest
import com.seldetra.core.android.common.network.model.consignment.TicketResponse
import com.seldetra.core.android.utils.UserStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConsignmentRepository @Inject constructor(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    fun consignmentPayoutDeletePaymentMethod(
        methodId: String
    ): Flow<BaseResult<Boolean>> {
        // The token is read once, when this method is called, and reused on every collection of
        // the flow. A null token fails inside the try, so it is emitted as Error instead of being
        // thrown.
        val token = UserStore.getUserToken()

        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.consignmentPayoutDeletePaymentMethod(
                    token!!,
                    methodId
                )
                // A successful response with a null body emits nothing after Loading. Only a
                // non-null body counts as success; its content is ignored.
                if (response.body() != null) {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization. If parseError returns null, this becomes
                    // an Error with a null message.
                    if (errorResponse?.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(message = errorResponse?.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * The request runs only when the flow is collected, and again on each collection.
     */
    suspend fun createConsignmentReturn(returnId: Int, comment: String): Flow<BaseResult<TicketResponse>> {
        val token = UserStore.getUserToken()
        // Every return made here is sent with the fixed type "return_buyout".
        val request = ReturnServiceRequest(returnId, "return_buyout", comment)

        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.createConsignmentReturn(token!!, request)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    if (errorResponse?.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(message = errorResponse?.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    suspend fun createTicket(params: CreateTicketRequest, onboarding: Boolean?): Flow<BaseResult<TicketResponse>> {
        val token = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.createConsignmentTicket(token!!, params, onboarding)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    if (errorResponse?.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(message = errorResponse?.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteTicket(ticketId: String): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.deleteConsignmentTicket(token!!, ticketId)
                response.body()?.let {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // Unlike the other calls, a 401 here is reported as a plain Error, not
                    // RequireAuthorization.
                    emit(BaseResult.Error(message = errorResponse?.message))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

}
