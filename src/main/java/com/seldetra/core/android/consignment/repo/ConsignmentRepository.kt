package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketPriceChangeRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketStatusRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutCompleteItem
import com.seldetra.core.android.common.network.model.consignment.PayoutCompleteRequest
import com.seldetra.core.android.common.persistence.TicketDraftDao
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Repository for consignment tickets. The flows that change a ticket's price or
// status and complete a payout emit a loading state, then the outcome of the
// network call, mapping failures to error or authorization results.
class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    private val errorHandler: ErrorHandler,
    private val userDao: UserDao,
    private val ticketDraftDao: TicketDraftDao

) : Repository {

    suspend fun changeConsignmentTicketPrice(
        ticketId: Int,
        itemPrice: Double
    ): Flow<BaseResult<Boolean?>> {
        // The token is read when this method is called, not when the flow is collected, so a token
        // changed in between is not the one sent.
        val tokenAuthorization = UserStore.getUserToken()
        val request = ConsignmentTicketPriceChangeRequest(
            id = ticketId,
            item_price = itemPrice
        )
        // flowOn(Dispatchers.IO) runs this block, including the network call, off the collector's
        // thread.
        return flow {
            try {
                emit(BaseResult.Loading())

                // A null token makes the !! throw inside the try, so it arrives as an Error result
                // instead of failing the collector.
                val result = magentoService.consignmentTicketPriceUpdate(
                    tokenAuthorization=tokenAuthorization!!,
                    consignmentTicketPriceChangeRequest=request
                )


                // Retrofit sets body only on a 2xx response and errorBody only otherwise, so at
                // most one branch runs; a 2xx with no body emits nothing after Loading.
                if (result.body() != null) {
                    val response = result.body()
                    // A body without a success value counts as false.
                    BaseResult.Success<Boolean?>( response?.success  ?: false)
                        .also { emit(it) }
                }
                if (result.errorBody() != null) {


                    val response = errorHandler.parseError(result)


                    // Only 401 asks the caller to sign in again; every other error code becomes a
                    // plain Error.
                    if (response.code == 401) {
                        BaseResult.RequireAuthorization<Boolean?>(response.message)
                            .also {
                                emit(it)
                            }

                    } else {
                        BaseResult.Error<Boolean?>(data = null, message = response.message)
                            .also {
                                emit(it)
                            }
                    }
                }
            }

            catch (e: Exception) {
                // An exception without a message falls back to "Network Error".
                BaseResult.Error<Boolean?>(e, e.message ?: "Network Error").also {
                    emit(it)
                }
            }
        }.flowOn(Dispatchers.IO)
    }


    suspend fun changeConsignmentTicketStatus(
        ticketId: Int,
        status: String
    ): Flow<BaseResult<Boolean?>> {
        // As with the price change, the token is captured now, before collection.
        val tokenAuthorization = UserStore.getUserToken()
        val request = ConsignmentTicketStatusRequest(
            id = ticketId,
            status = status
        )
        return flow {
            try {
                emit(BaseResult.Loading())

                val result = magentoService.consignmentTicketChangeStatus(
                    tokenAuthorization=tokenAuthorization!!,
                    consignmentTicketStatusRequest=request
                )


                // Same rule as the price change: a 2xx with no body yields only Loading.
                if (result.body() != null) {
                    val response = result.body()
                    BaseResult.Success<Boolean?>( response?.success  ?: false)
                        .also { emit(it) }
                }
                if (result.errorBody() != null) {


                    val response = errorHandler.parseError(result)


                    if (response.code == 401) {
                        BaseResult.RequireAuthorization<Boolean?>(response.message)
                            .also {
                                emit(it)
                            }

                    } else {
                        BaseResult.Error<Boolean?>(data = null, message = response.message)
                            .also {
                                emit(it)
                            }
                    }
                }
            }

            catch (e: Exception) {
                BaseResult.Error<Boolean?>(e, e.message ?: "Network Error").also {
                    emit(it)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    fun consignmentPayoutComplete(transferAmount: Double, ticketId: Int): Flow<BaseResult<Boolean>> {
        val tokenAuthorization = UserStore.getUserToken()
        val request = PayoutCompleteRequest(
            payoutMethod = PayoutCompleteItem(
                transfer_amount = transferAmount,
                id = ticketId
            )
        )
        return flow {
            try {
                emit(BaseResult.Loading())
                val result = magentoService.consignmentPayoutComplete(
                    tokenAuthorization=tokenAuthorization!!, payoutCompleteRequest=request
                )
                // Any non-null body counts as success; its contents are not read.
                if (result.body() != null) {
                    BaseResult.Success(true).also { emit(it) }
                }
                if (result.errorBody() != null) {
                    val response = errorHandler.parseError(result)
                    if (response.code == 401) {
                        BaseResult.RequireAuthorization<Boolean>(response.message).also { emit(it) }
                    } else {
                        BaseResult.Error<Boolean>(data = null, message = response.message).also { emit(it) }
                    }
                }
            } catch (e: Exception) {
                // Exceptions, including one from a missing token, end the flow with this Error.
                BaseResult.Error<Boolean>(e, e.message ?: "Network Error").also { emit(it) }
            }
        }.flowOn(Dispatchers.IO)
    }

}
