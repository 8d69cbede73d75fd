package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.PayoutAddMethodOptions
import com.seldetra.core.android.common.network.model.consignment.PayoutAddMethodRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutPaymentFormsItem
import com.seldetra.core.android.common.network.model.consignment.PublishTicketRequest
import com.seldetra.core.android.common.network.model.consignment.payoutFormToPayoutMethod
import com.seldetra.core.android.consignment.model.ticketResponseToTicket
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    // The user token is read when the flow is created, not when it is collected.
    fun loadTicketsList() = UserStore.getUserToken().let { token ->
        flow {
            // A null token makes token!! throw here, so it is reported as Error, not
            // RequireAuthorization.
            try {
                emit(BaseResult.Loading(null))
                magentoService.run {
                    getConsignmentTicketsList(token!!).run {
                        body()?.let {
                            // Sort by ID descending
                            val modifiedItems = it.items?.sortedByDescending { item -> item.id }?.map { t ->
                                ticketResponseToTicket(t)
                            }
                            // A body whose items is null still counts as success, with an empty
                            // list.
                            emit(BaseResult.Success(modifiedItems ?: emptyList()))
                        }
                        // Here this is the response. 401 alone becomes RequireAuthorization and
                        // every other code becomes Error. If both body and errorBody are null,
                        // nothing follows Loading.
                        errorBody()?.let { error ->
                            errorHandler.parseError(this).let { err ->
                                when(err.code) {
                                    401 -> {
                                        emit(BaseResult.RequireAuthorization(err.message))
                                    }
                                    else -> emit(BaseResult.Error(null, err.message))
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception, from the request or from parsing, ends the flow with one Error. A
                // null message falls back to "Network Error".
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null methodCode is sent as an empty string. Null options stay null.
     */
    fun payoutAddMethod(form: PayoutPaymentFormsItem) = PayoutAddMethodRequest(
        paypalMethod = PayoutAddMethodOptions(
            paymentMethod = form.methodCode ?: "",
            options = form.options?.map { o -> payoutFormToPayoutMethod(o) }
        )
    ).let { req ->
        val token = UserStore.getUserToken()
        // As in loadTicketsList, the token is taken when this method is called, not when the flow
        // is collected.
        flow {
            try {
                emit(BaseResult.Loading(null))
                magentoService.run {
                    consignmentPayoutMethod(token!!, req).run {
                        body()?.let {
                           // Success carries only true. The body's content is not read.
                           emit(BaseResult.Success(true))
                        }
                        errorBody()?.let { error ->
                            errorHandler.parseError(this).let { err ->
                                when(err.code) {
                                    401 -> {
                                        emit(BaseResult.RequireAuthorization(err.message))
                                    }
                                    else -> emit(BaseResult.Error(null, err.message))
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * suspend adds nothing here. The request runs only when the returned flow is collected, on
     * Dispatchers.IO.
     */
    suspend fun publishTicketFromGallery(
        request: PublishTicketRequest
    ) = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                magentoService.run {
                    // Inside magentoService.run this call goes to the service's method, not to
                    // this repository's publishTicketFromGallery.
                    publishTicketFromGallery(token!!, request).run {
                        body()?.let {
                            emit(BaseResult.Success(it))
                        }
                        errorBody()?.let { error ->
                            errorHandler.parseError(this).let { err ->
                                when(err.code) {
                                    401 -> {
                                        emit(BaseResult.RequireAuthorization(err.message))
                                    }
                                    else -> emit(BaseResult.Error(null, err.message))
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }



}
