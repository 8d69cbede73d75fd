package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.ConsignmentBalanceResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentConfigResponse
import com.seldetra.core.android.consignment.model.Ticket
import com.seldetra.core.android.consignment.model.ticketResponseToTicket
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
    suspend fun loadArchiveTicketsList(): Flow<BaseResult<List<Ticket>>> {
        // The token is read when this function is called, not when the flow is collected. If it is
        // null, the `!!` below throws inside the try, so the flow emits Error and the service is
        // never called.
        val userToken = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading(null))
            try {
                val response =
                    magentoService.getConsignmentArchiveTicketsList(token = userToken!!)
                // Retrofit sets body only on success and errorBody only on failure, so at most one
                // branch emits. A successful response with no body leaves Loading as the last
                // value.
                if (response.body() != null) {
                    // Newest archived tickets first
                    val ticketList = response.body()?.items?.sortedByDescending { it.createdAt }
                    // A body with no items still gives Success with an empty list.
                    emit(BaseResult.Success(ticketList?.map {
                        ticketResponseToTicket(it)
                    } ?: emptyList()))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        // Code 401 becomes RequireAuthorization; every other code becomes Error.
                        if (it.code == 401) {
                            emit(BaseResult.RequireAuthorization(it.message))
                        } else {
                            emit(BaseResult.Error(null, it.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loadConsignmentBalance(): Flow<BaseResult<ConsignmentBalanceResponse>> {
        val userToken = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading(null))
            try {
                val response = magentoService.getConsignmentBalance(token = userToken!!)
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        if (it.code == 401) {
                            emit(BaseResult.RequireAuthorization(it.message))
                        } else {
                            emit(BaseResult.Error(null, it.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No token is sent here, so no error code is treated as an authorization failure.
     */
    suspend fun loadConsignmentConfig(): Flow<BaseResult<ConsignmentConfigResponse>> {
        return flow {
            emit(BaseResult.Loading(null))
            try {
                val response =
                    magentoService.loadConsignmentConfig()
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        emit(BaseResult.Error(null, it.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
