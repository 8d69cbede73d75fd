/*
 * Wraps the consignment endpoints of the Magento service for sellers: tickets, returns, payouts,
 * balance, transactions, profiles and seller products. Most methods read the user token from
 * UserStore when called, then return a cold flow that, once collected, emits Loading followed by a
 * Success built from the response body, or an Error or RequireAuthorization parsed by ErrorHandler
 * from the error body. The upstream work runs on Dispatchers.IO. Any exception inside a flow,
 * including a missing token hitting `!!`, is caught and emitted as Error with its message or
 * "Network Error". A 401 code maps to RequireAuthorization except in deleteTicket,
 * loadConsignmentConfig and loadSellerProductsFlow, where it is a plain Error, and in the public
 * profile load, which drops it. Profile loads and updates also pass the seller name and avatar to
 * UserStore. loadSellerProducts and loadTicketsFromGalleryList return the body directly and give
 * null on failure.
 */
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
import com.seldetra.core.android.common.network.model.consignment.CreateTicketRequest
import com.seldetra.core.android.common.network.model.consignment.ReturnServiceRequest
import com.seldetra.core.android.common.network.model.consignment.TicketResponse
import javax.inject.Inject
import com.seldetra.core.android.raffle.model.SellerProfile
import kotlinx.coroutines.withContext
import com.seldetra.core.android.common.network.model.consignment.ConsignmentBalanceResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentConfigResponse
import com.seldetra.core.android.consignment.model.Ticket
import com.seldetra.core.android.consignment.model.ticketResponseToTicket
import com.seldetra.core.android.common.network.model.consignment.CTItem
import com.seldetra.core.android.common.network.model.consignment.ConsignmentOptionsResponse
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.common.network.model.consignment.PayoutAddMethodOptions
import com.seldetra.core.android.common.network.model.consignment.PayoutAddMethodRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutPaymentFormsItem
import com.seldetra.core.android.common.network.model.consignment.PublishTicketRequest
import com.seldetra.core.android.common.network.model.consignment.payoutFormToPayoutMethod
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.common.network.model.consignment.InboundShipmentRequest
import com.seldetra.core.android.common.network.model.consignment.TrackInboundShipment

// Repository for consignment tickets. The flows that change a ticket's price or
// status and complete a payout emit a loading state, then the outcome of the
// network call, mapping failures to error or authorization results.
// Loads the seller's consignment profile, a public consignment profile and all products of a seller,
// emitting Loading first and then the result, or an error, as a flow.
// Loaders that call the Magento service for consignment data and emit the outcome as BaseResult values.
/**
 * Consignment repository: sends profile, inbound shipment tracking, return
 * and ticket upload requests, each exposed as a flow of results.
 */
class ConsignmentRepository @Inject constructor(
    val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    val errorHandler: ErrorHandler,
    internal val userDao: UserDao,
    private val ticketDraftDao: TicketDraftDao

) : Repository {
    /**
     * Builds a price-change request and returns a cold flow, so nothing is sent until a collector
     * starts it. The token is read here, at call time, so a token stored after this call but
     * before collection is not used.
     */
    suspend fun changeConsignmentTicketPrice(
        ticketId: Int,
        itemPrice: Double
    ): Flow<BaseResult<Boolean?>> {
        // A null token is not rejected at this point. The `!!` inside the flow throws instead, and
        // the catch below turns that into an Error emitted after Loading.
        val tokenAuthorization = UserStore.getUserToken()
        // The ticketId argument is sent in the productId field, so the ticket is addressed by that
        // id on the server side.
        val request = ConsignmentTicketPriceChangeRequest(
            productId = ticketId,
            price = itemPrice
        )
        // Each collection of the returned flow repeats the whole request, because the flow builder
        // is cold.
        return flow {
            try {
                // Loading is emitted inside the try before any network work, so it is always the
                // first value a collector sees.
                emit(BaseResult.Loading())

                // The service call is where the flow suspends. Because of flowOn below, it runs on
                // Dispatchers.IO rather than the collector's dispatcher.
                val result = magentoService.consignmentTicketPriceUpdate(
                    tokenAuthorization=tokenAuthorization!!,
                    consignmentTicketPriceChangeRequest=request
                )


                // The body check and the error-body check are separate ifs, not if/else. If a
                // response has neither a body nor an error body, the flow completes after Loading
                // with no result value.
                if (result.body() != null) {
                    val response = result.body()
                    // A body whose success field is null still yields Success(false), not an
                    // Error. For example, success = true gives Success(true), while a missing
                    // success gives Success(false).
                    BaseResult.Success( response?.success  ?: false)
                        .also { emit(it) }
                }
                if (result.errorBody() != null) {


                    // ErrorHandler reduces the failed response to a code and a message. Only the
                    // code decides which result type is emitted next.
                    val response = errorHandler.parseError(result)


                    // Only code 401 is routed to RequireAuthorization. Every other code, such as
                    // 400 or 500, falls to the Error branch carrying the parsed message.
                    if (response.code == 401) {
                        BaseResult.RequireAuthorization(response.message)
                            .also {
                                emit(it)
                            }

                    } else {
                        // This Error carries only the parsed message and no exception, so
                        // collectors can tell it apart from the catch-block errors.
                        BaseResult.Error(message = response.message)
                            .also {
                                emit(it)
                            }
                    }
                }
            }

            catch (e: Exception) {
                // This catches failures from the token check, the network call and error parsing
                // alike. The exception is kept in the Error, and a null exception message is
                // replaced by "Network Error".
                BaseResult.Error(e, e.message ?: "Network Error").also {
                    emit(it)
                }
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Follows the same steps as the price change: Loading, then Success from the body's success
     * flag, or an error result. The status string is passed through with no check on its value.
     */
    suspend fun changeConsignmentTicketStatus(
        ticketId: Int,
        status: String
    ): Flow<BaseResult<Boolean?>> {
        val tokenAuthorization = UserStore.getUserToken()
        // As with the price change, ticketId travels as productId, here paired with the requested
        // status.
        val request = ConsignmentTicketStatusRequest(
            productId = ticketId,
            status = status
        )
        return flow {
            try {
                emit(BaseResult.Loading())

                val result = magentoService.consignmentTicketChangeStatus(
                    tokenAuthorization=tokenAuthorization!!,
                    consignmentTicketStatusRequest=request
                )


                if (result.body() != null) {
                    val response = result.body()
                    // A null success flag is again reported as Success(false) rather than as an
                    // error.
                    BaseResult.Success( response?.success  ?: false)
                        .also { emit(it) }
                }
                if (result.errorBody() != null) {


                    // The whole response is handed to the parser, not just its error body.
                    val response = errorHandler.parseError(result)


                    if (response.code == 401) {
                        BaseResult.RequireAuthorization(response.message)
                            .also {
                                emit(it)
                            }

                    } else {
                        BaseResult.Error(message = response.message)
                            .also {
                                emit(it)
                            }
                    }
                }
            }

            catch (e: Exception) {
                // A null token also ends up here, as an Error following Loading.
                BaseResult.Error(e, e.message ?: "Network Error").also {
                    emit(it)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This is not suspend, unlike the ticket methods, but it likewise reads the token when called
     * and defers the request until the flow is collected.
     */
    fun consignmentPayoutComplete(transferAmount: Double, ticketId: Int): Flow<BaseResult<Boolean>> {
        val tokenAuthorization = UserStore.getUserToken()
        // The ticketId argument is placed in the paymentId field of the completion item, next to
        // the transfer amount.
        val request = PayoutCompleteRequest(
            complete = PayoutCompleteItem(
                amount = transferAmount,
                paymentId = ticketId
            )
        )
        return flow {
            try {
                emit(BaseResult.Loading())
                val result = magentoService.consignmentPayoutComplete(
                    tokenAuthorization=tokenAuthorization!!, payoutCompleteRequest=request
                )
                if (result.body() != null) {
                    // Any non-null body counts as success. Its contents are not read, so Success
                    // always carries true here.
                    BaseResult.Success(true).also { emit(it) }
                }
                if (result.errorBody() != null) {
                    val response = errorHandler.parseError(result)
                    // A 401 becomes RequireAuthorization and any other parsed code becomes Error.
                    // Both branches emit exactly one value.
                    if (response.code == 401) {
                        BaseResult.RequireAuthorization(response.message).also { emit(it) }
                    } else {
                        BaseResult.Error(message = response.message).also { emit(it) }
                    }
                }
            } catch (e: Exception) {
                BaseResult.Error(e, e.message ?: "Network Error").also { emit(it) }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The payment method id is a string and is passed to the service positionally, after the
     * token.
     */
    fun consignmentPayoutDeletePaymentMethod(
        methodId: String
    ): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()

        return flow {
            // Loading is emitted before the try here, so only the network call and error parsing
            // are covered by the catch. Collectors still see Loading first.
            emit(BaseResult.Loading())
            try {
                val response = magentoService.consignmentPayoutDeletePaymentMethod(
                    token!!,
                    methodId
                )
                // The deletion result is reported only as Success(true). The body's contents are
                // ignored.
                if (response.body() != null) {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization. Any other code, or a missing message,
                    // goes to Error.
                    if (errorResponse?.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(message = errorResponse?.message))
                    }
                }
            } catch (e: Exception) {
                // A null token is caught here too, since the `!!` sits inside the try.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds the return request positionally with the fixed option "return_buyout" and the user's
     * comment. updateConsignmentReturn builds the same request type by name with the same option.
     */
    suspend fun createConsignmentReturn(returnId: Int, comment: String): Flow<BaseResult<TicketResponse>> {
        val token = UserStore.getUserToken()
        val request = ReturnServiceRequest(returnId, "return_buyout", comment)

        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.createConsignmentReturn(token!!, request)
                // The TicketResponse is emitted as received. No conversion to the app's Ticket
                // model happens here, unlike in loadTicket.
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization, and every other code becomes a
                    // message-only Error.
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
     * The onboarding flag may be null and is forwarded to the service unchanged, together with the
     * token and the request.
     */
    suspend fun createTicket(params: CreateTicketRequest, onboarding: Boolean?): Flow<BaseResult<TicketResponse>> {
        val token = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.createConsignmentTicket(token!!, params, onboarding)
                response.body()?.let {
                    // The created ticket comes back as a raw TicketResponse inside Success.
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

    /**
     * Deletion never reports RequireAuthorization: every parsed error, a 401 included, is emitted
     * as Error.
     */
    suspend fun deleteTicket(ticketId: String): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.deleteConsignmentTicket(token!!, ticketId)
                // Any non-null body gives Success(true). Its contents are not inspected.
                response.body()?.let {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    emit(BaseResult.Error(message = errorResponse?.message))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * run only reads the token before building the flow. The return type is inferred from the
     * flow, so callers receive a flow of BaseResult holding the profile response.
     */
    suspend fun getConsignmentProfile() = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                // Loading carries explicit null data, as in the other loaders below.
                emit(BaseResult.Loading(null))
                val response = magentoService.getConsignmentProfile(token!!)
                // The email is taken from UserStore with `!!`. If none is stored, the exception is
                // caught below, so neither the save nor Success happens and the collector sees an
                // Error. A missing user name or image becomes an empty string in the
                // SellerProfile.
                response.body()?.let { body ->
                    val profile = SellerProfile(UserStore.getUserEmail()!!, body.userName ?: "", body.profileImage ?: "")

                    // The save runs inside withContext, while emit stays outside that block. This
                    // matters because a flow builder may only emit from its own coroutine context.
                    withContext(Dispatchers.IO) {
                        saveSellerProfile(profile)
                    }

                    // The user name and avatar are passed to UserStore only when the body has
                    // them. A null field means the setter is not called at all.
                    body.userName?.let { UserStore.setSellerUserName(it) }

                    body.profileImage?.let { UserStore.setSellerAvatarUrl(it) }

                    // Success is emitted only after the save and both UserStore calls have
                    // returned, so a collector reacting to it runs after those writes.
                    emit(BaseResult.Success(body))
                }

                if (response.errorBody() != null) {
                    val errorResult = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization, and any other code becomes an Error with
                    // the parsed message.
                    if (errorResult.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResult.message))
                    } else {
                        emit(BaseResult.Error(message = errorResult.message))
                    }
                }
            } catch (e: Exception) {
                // A missing email and network failures both arrive here and are reported the same
                // way.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No token is needed, so any seller's public profile can be loaded by user name. This is an
     * expression-bodied flow, so nothing runs until collection.
     */
    suspend fun getConsignmentPublicProfile(userName: String) = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = magentoService.getConsignmentPublicProfile(userName)
            // The public profile's name and avatar go to the same UserStore setters used by the
            // own-profile load, and only when present.
            response.body()?.let { body ->
                body.userName?.let { UserStore.setSellerUserName(it) }
                body.profileImage?.let { UserStore.setSellerAvatarUrl(it) }
                emit(BaseResult.Success(body))
            }

            // An unauthorized response is not reported for public profiles
            if (response.errorBody() != null) {
                val errorResult = errorHandler.parseError(response)
                // On a 401 the flow emits only Loading and then completes, leaving the collector
                // without a final result.
                if (errorResult.code != 401) {
                    emit(BaseResult.Error(message = errorResult.message))
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Loads every product of the given seller in one call. No page arguments are passed, unlike
     * loadSellerProductsFlow.
     */
    suspend fun loadAllSellerProducts(userName: String) = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                // The user token is required even though the target is a seller chosen by user
                // name.
                val response = magentoService.loadAllSellerProducts(token!!, userName)
                val dto = response.body()
                if (dto != null) {
                    // The product DTO is emitted as received, without sorting or mapping.
                    emit(BaseResult.Success(dto))
                }
                if (response.errorBody() != null) {
                    val errorResult = errorHandler.parseError(response)
                    if (errorResult.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResult.message))
                    } else {
                        emit(BaseResult.Error(message = errorResult.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The ticket list is built only on a non-null body, and the token is read when this method is
     * called.
     */
    suspend fun loadArchiveTicketsList(): Flow<BaseResult<List<Ticket>>> {
        val userToken = UserStore.getUserToken()
        // The explicit type argument lets Loading(null), Success of a mapped list and both error
        // types fit one flow of BaseResult of a ticket list.
        return flow<BaseResult<List<Ticket>>> {
            emit(BaseResult.Loading(null))
            try {
                val response =
                    magentoService.getConsignmentArchiveTicketsList(token = userToken!!)
                if (response.body() != null) {
                    // Newest archived tickets first
                    val ticketList = response.body()?.items?.sortedByDescending { it.updated_at }
                    // Each TicketResponse is converted with ticketResponseToTicket. A body without
                    // items yields Success with an empty list rather than an error.
                    emit(BaseResult.Success(ticketList?.map {
                        ticketResponseToTicket(it)
                    } ?: emptyList()))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        if (it.code == 401) {
                            emit(BaseResult.RequireAuthorization(it.message))
                        } else {
                            // Non-401 errors carry a null exception and only the parsed message.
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
     * Emits the balance response untouched on success.
     */
    suspend fun loadConsignmentBalance(): Flow<BaseResult<ConsignmentBalanceResponse>> {
        val userToken = UserStore.getUserToken()
        return flow {
            emit(BaseResult.Loading(null))
            try {
                // The named token argument makes the same call shape as the archive list.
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
     * Config is loaded without a user token, so it can be fetched before sign-in. Every error, 401
     * included, is reported as Error.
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
                        // There is no RequireAuthorization branch here, so collectors only need to
                        // handle Error.
                        emit(BaseResult.Error(null, it.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The options loader uses the token and the usual mapping: Loading, then the options body or
     * an error result.
     */
    suspend fun loadConsignmentOption(): Flow<BaseResult<ConsignmentOptionsResponse>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(data = null))
                val response = magentoService.getConsignmentOptions(userToken!!)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                // The error branch runs as a let on the error body, but the body itself is unused.
                // The whole response is what gets parsed.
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

    /**
     * The numeric ticket id is converted to a string for the service. The tracking entries are
     * emitted in the order the server returns them.
     */
    suspend fun loadConsignmentTicketTrackingInfo(ticketId: Int): Flow<BaseResult<List<OrderTrackInfo>>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(data = null))
                val response = magentoService.getConsignmentTicketTrackingInfo(userToken!!, ticketId.toString())
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val apiError = errorHandler.parseError(response)
                    // A 401 asks for authorization, and any other code is an Error with the parsed
                    // message.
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

    /**
     * The transaction id is forwarded as given. The single CTItem in the body becomes the Success
     * value.
     */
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

    /**
     * The result type is BaseResult<*>, so collectors must cast the Success data themselves. The
     * token is captured when this method is called.
     */
    suspend fun loadConsignmentTransactions(): Flow<BaseResult<*>> =
        UserStore.getUserToken().let { userToken ->
            flow {
                emit(BaseResult.Loading(null))
                try {
                    val response = magentoService.getConsignmentTransactions(userToken!!)
                    response.body()?.run {
                        // Items are ordered by a descending string comparison of each item's
                        // toString text, not by any typed field.
                        val itemg = this.items.sortedByDescending { it.toString() }
                        emit(BaseResult.Success(itemg))
                    }
                    response.errorBody()?.let {
                        // The same 401 split as the other loaders: RequireAuthorization, otherwise
                        // an Error without an exception.
                        val errData = errorHandler.parseError(response)
                        if (errData.code == 401) {
                            emit(BaseResult.RequireAuthorization(errData.message))
                        } else emit(
                            BaseResult.Error(null, errData.message)
                        )
                    }
                } catch (e: Exception) {
                    emit(BaseResult.Error(e, e.message ?: "Network Error"))
                }
            }.flowOn(Dispatchers.IO)
        }

    /**
     * This is not suspend. The payout balance body is emitted whole as Success, typed only as
     * BaseResult<*>.
     */
    fun loadPayoutBalance(): Flow<BaseResult<*>> =
        UserStore.getUserToken().let { userToken ->
            flow {
                emit(BaseResult.Loading(null))
                try {
                    val response = magentoService.consignmentPayoutBalance(userToken!!)
                    response.body()?.run {
                        emit(BaseResult.Success(this))
                    }
                    response.errorBody()?.let {
                        val errData = errorHandler.parseError(response)
                        if (errData.code == 401) {
                            emit(BaseResult.RequireAuthorization(errData.message))
                        } else emit(
                            BaseResult.Error(null, errData.message)
                        )
                    }
                } catch (e: Exception) {
                    emit(BaseResult.Error(e, e.message ?: "Network Error"))
                }
            }.flowOn(Dispatchers.IO)
        }

    /**
     * The payout payment forms body is emitted whole, with the same star-typed result and 401
     * handling as loadPayoutBalance.
     */
    fun loadPayoutPaymentForms(): Flow<BaseResult<*>> =
        UserStore.getUserToken().let { userToken ->
            flow {
                emit(BaseResult.Loading(null))
                try {
                    val response = magentoService.consignmentPayoutPaymentForms(userToken!!)
                    response.body()?.run {
                        emit(BaseResult.Success(this))
                    }
                    response.errorBody()?.let {
                        val errData = errorHandler.parseError(response)
                        if (errData.code == 401) {
                            emit(BaseResult.RequireAuthorization(errData.message))
                        } else emit(
                            BaseResult.Error(null, errData.message)
                        )
                    }
                } catch (e: Exception) {
                    emit(BaseResult.Error(e, e.message ?: "Network Error"))
                }
            }.flowOn(Dispatchers.IO)
        }

    /**
     * Unlike the flows, this returns the DTO directly and gives null for an error response, a
     * missing body or any exception. Callers therefore cannot tell a failure from an absent
     * result.
     */
    suspend fun loadSellerProducts(phrase: String, currentPage: Int, pageSize: Int)
    : MagentoProductsWithFilterDTO? =
        UserStore.getUserToken().let { userToken ->
            try {
                val response = magentoService.loadSellerProducts(userToken!!, phrase, currentPage, pageSize)
                val responseBody = response.body()
                // `errorBody().run { null }` always evaluates to null. The error body is neither
                // read nor parsed.
                if (responseBody != null) responseBody else response.errorBody().run { null }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * This is the paged variant. The user name is sent as sellerId along with page and pageSize,
     * and errors, 401 included, become Error.
     */
    suspend fun loadSellerProductsFlow(
        userName: String,
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<MagentoProductsWithFilterDTO>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // Named arguments fix which value goes to sellerId, page and pageSize.
                val response = magentoService.loadSellerProducts(
                    token = userToken!!, sellerId = userName, page = page, pageSize = pageSize
                )
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, errorResponse.message))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one ticket by its string id and converts the response to the app's Ticket model
     * before emitting.
     */
    suspend fun loadTicket(ticketId: String): Flow<BaseResult<Ticket>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getConsignmentTicket(
                    token = userToken!!, ticketId = ticketId
                )
                if (response.body() != null) {
                    // The conversion runs inside the try, so a failure in ticketResponseToTicket
                    // is also reported as an Error.
                    val ticket = ticketResponseToTicket(response.body()!!)
                    emit(BaseResult.Success(ticket))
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

    /**
     * Calls the seller-products endpoint with customerId as sellerId and returns the body or null,
     * just like loadSellerProducts.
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
            // The error-body branch and the else branch both give null, so the when reduces to
            // body-or-null.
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

    /**
     * This is not suspend. The declared item type is a nullable list, but this flow only ever
     * emits a non-null list, which is empty when the body has no items.
     */
    fun loadTicketsFromGalleryListFlow(
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<List<Ticket>?>> {
        val userToken = UserStore.getUserToken()
        return flow<BaseResult<List<Ticket>>> {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getTicketsListFromGallery(
                    token = userToken!!,
                    page = page,
                    pageSize = pageSize
                )
                if (response.body() != null) {
                    // Items are ordered by id descending before each is mapped to a Ticket.
                    val ticketList = response.body()!!.items
                        ?.sortedByDescending { it.id }
                        ?.map { ticketResponseToTicket(it) }
                    emit(BaseResult.Success(ticketList ?: emptyList()))
                }
                if (response.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization, and other codes become an Error with no
                    // exception.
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

    // The user token is read when the flow is created, not when it is collected.
    fun loadTicketsList() = UserStore.getUserToken().let { token ->
        flow<BaseResult<List<Ticket>>> {
            try {
                emit(BaseResult.Loading(null))
                // Inside the nested run blocks, `this` is first the service and then the response.
                // So body(), errorBody() and parseError(this) all refer to the tickets-list
                // response.
                magentoService.run {
                    getConsignmentTicketsList(token!!).run {
                        body()?.let {
                            // Sort by ID descending
                            val modifiedItems = it.items?.sortedByDescending { item -> item.id }?.map { t ->
                                ticketResponseToTicket(t)
                            }
                            // A body without items gives Success with an empty list.
                            emit(BaseResult.Success(modifiedItems ?: emptyList()))
                        }
                        errorBody()?.let { error ->
                            errorHandler.parseError(this).let { err ->
                                when(err.code) {
                                    // A 401 maps to RequireAuthorization, and any other code to an
                                    // Error carrying only the message.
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
     * The request is built when the method is called, before the token is read. A null methodCode
     * becomes an empty string, null options stay null, and each option is converted with
     * payoutFormToPayoutMethod.
     */
    fun payoutAddMethod(form: PayoutPaymentFormsItem) = PayoutAddMethodRequest(
        payout = PayoutAddMethodOptions(
            methodCode = form.methodCode ?: "",
            options = form.options?.map { o -> payoutFormToPayoutMethod(o) }
        )
    ).let { req ->
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                magentoService.run {
                    // The same nested-run pattern as loadTicketsList applies, so `this` is the
                    // response here. Its body is not read, and any non-null body gives
                    // Success(true).
                    consignmentPayoutMethod(token!!, req).run {
                        body()?.let {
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
     * The two-argument publishTicketFromGallery call below resolves to the service's method on the
     * magentoService receiver, because this repository method takes only one argument.
     */
    suspend fun publishTicketFromGallery(
        request: PublishTicketRequest
    ) = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                magentoService.run {
                    publishTicketFromGallery(token!!, request).run {
                        body()?.let {
                            // The service's body is emitted unmapped as the Success value.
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

    /**
     * Sets the username for the user and stores the returned seller name and avatar.
     *
     * @param userName The userName to be set.
     * @return A flow representing the result of the operation.
     */
    suspend fun setConsignmentUserName(userName: String?, image: String?)
            : Flow<BaseResult<ConsignmentProfileResponse>> {
        // The token is read at call time. Both name and image may be null and are placed in the
        // request as given.
        val authToken = UserStore.getUserToken()
        val body = ConsignmentProfileRequest(userName, image)
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.setConsignmentProfile(authToken!!, body)
                response.body()?.let {
                    // The returned name and avatar are passed to UserStore before Success is
                    // emitted, and only when the response includes them.
                    it.userName?.let { name -> UserStore.setSellerUserName(name) }
                    it.profileImage?.let { avatar -> UserStore.setSellerAvatarUrl(avatar) }
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    when (error.code) {
                        // A 401 becomes RequireAuthorization, and any other code becomes a
                        // message-only Error.
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(message = error.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Track Inbound Shipment
     *
     * @return A flow representing the result of the operation.
     */
    suspend fun trackInboundShipment(referenceNumber: Int, courierName: String, trackingCode: String)
        : Flow<BaseResult<Boolean>> {
        val authToken = UserStore.getUserToken()
        // The courier name goes into trackingType, the tracking code into trackNumber, and the
        // reference number is passed positionally as the first field.
        val body = InboundShipmentRequest(
            track = TrackInboundShipment(referenceNumber, trackNumber = trackingCode, trackingType = courierName)
        )
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.trackingCodeInboundShipment(authToken!!, body)
                response.body()?.let {
                    // The body is ignored. Success(true) only signals that a body came back.
                    emit(BaseResult.Success(true))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    when (error.code) {
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(message = error.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the condition type in customerData with the fixed option "return_buyout", the same
     * option used when creating a return. The returned TicketResponse is emitted unmapped.
     */
    suspend fun updateConsignmentReturn(returnId: Int, returnConditionType: String)
            : Flow<BaseResult<TicketResponse>> {
        val authToken = UserStore.getUserToken()
        val body = ReturnServiceRequest(
            ticketId = returnId,
            option = "return_buyout",
            customerData = returnConditionType
        )
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.updateConsignmentReturn(authToken!!, body)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    when (error.code) {
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(message = error.message))
                    }
                }

            } catch (e: Exception) {
                // A null token and network failures alike end here as an Error holding the
                // exception.
                emit(BaseResult.Error(exception = e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The flow's own collector is handed to uploadTicketImageFlow with the path, name and token,
     * so every emitted value comes from that call. The token may be null here and is passed on
     * unchecked, and flowOn moves the upload work to Dispatchers.IO.
     */
    suspend fun uploadTicketImage(filePath: String, fileName: String)
            : Flow<BaseResult<Any>> = UserStore.getUserToken().let { token -> flow { uploadTicketImageFlow(this, filePath, fileName, token) } }
            .flowOn(Dispatchers.IO)

}
