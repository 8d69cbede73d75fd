/*
 * Keeps notification data for the app: in-app messages and sales tokens are stored through local
 * DAOs, while sales-token activation and push registration go to the remote service, with
 * analytics events logged along the way. Most methods return a cold Flow that first emits Loading
 * and then a Success or Error, and the flow runs on Dispatchers.IO. A sales token is linked to an
 * online product when the token's sku equals the product's parentSku; loadSalesTokens and
 * removeSaleToken update that product's salesTokenState. The network methods read the auth token
 * from UserStore when they are called, not when the flow is collected, except pushUnsubscribe,
 * which takes the token as an argument.
 */
package com.seldetra.core.android.notifications.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.PushRequest
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateRequest
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatusCode
import com.seldetra.core.android.common.persistence.NotificationDao
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.profile.model.InAppMessageModel
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RaffleEnrolled
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NotificationRepository(
        private val notificationDao: NotificationDao,
        private val salesTokenDao: SalesTokenDao,
        private val productDao: OnlineProductDao,
        private val magentoService: MagentoService,
        private val errorHandler: ErrorHandler,
        private val analyticsHelper: AnalyticsHelper,
        private val rafflePushDataDao: RafflePushDataDao,
        private val raffleEnrolledDao: RaffleEnrolledDao
) : Repository {

    suspend fun saveMessage(message: NotificationMessage) {
        notificationDao.insertNotificationMessage(message)
    }

    /**
     * If the token has no image, it looks for an enrolled raffle whose sku equals the token's
     * configurableSKU and stores a copy that carries that raffle's productImage. The stored
     * instance is returned so callers see the filled image. If the enrolled list is null or no
     * raffle matches, the token is stored unchanged.
     */
    suspend fun saveSalesToken(salesToken: SalesToken): SalesToken {
        if (salesToken.image.isNullOrEmpty()) {
            val raffleEnrolled: RaffleEnrolled? =
                    raffleEnrolledDao.getRafflesEnrolled()?.find { it.sku == salesToken.configurableSKU }
            if (raffleEnrolled != null) {
                val newSalesToken = salesToken.copy(image = raffleEnrolled.productImage)
                salesTokenDao.insertSalesToken(newSalesToken)
                return newSalesToken
            } else {
                salesTokenDao.insertSalesToken(salesToken)
                return salesToken
            }
        } else {
            salesTokenDao.insertSalesToken(salesToken)
        }
        // Reached only when the token already had a non-empty image.
        return salesToken
    }

    /**
     * A true body gives ACTIVATE_STATUS_YES and a false body gives ACTIVATE_STATUS_NO. A parsed
     * error body with code 410 or 411 is also reported as a Success status, not as an Error. A
     * thrown exception goes through the catch branch.
     */
    fun activateSalesToken(token: String, raffleId: String?): Flow<BaseResult<SalesTokenActivateStatus>> {
        val authToken = UserStore.getUserToken()
        return flow {
            try {
                val request = SalesTokenActivateRequest(token)
                emit(BaseResult.Loading())
                // The non-null assertion sits inside the try, so a missing user token throws here
                // and ends in the catch branch, which emits an Error.
                val response = magentoService.activateSalesToken(authToken!!, request)

                // body() is compared with true and false, so a null body matches neither branch
                // and emits no status.
                if (response.body() == false) {
                    analyticsHelper.eventOnlineSalesTokenActivatedIssue(sku = "")
                    emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ACTIVATE_STATUS_NO)))
                } else if (response.body() == true) {
                    if (raffleId != null) {
                        // Stored push data for the raffle is removed only after a successful
                        // activation, and only when a raffleId was passed in.
                        rafflePushDataDao.deleteRafflePushDate(raffleId)
                    }

                    analyticsHelper.logAddToCartForRaffle()
                    emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES)))
                }
                // This check is separate from the body checks above. A response with an error body
                // gets its own status emission after any body-based one.
                if (response.errorBody() != null) {
                    analyticsHelper.eventOnlineSalesTokenActivatedIssue(sku = "")
                    val error = errorHandler.parseError(response = response)
                    // Any other error code emits nothing more, so the collector sees only Loading.
                    when (error.code) {
                        410 -> {
                            emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_410, error.message)))
                        }
                        411 -> {
                            emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_411, error.message)))
                        }
                    }
                }
            } catch (e: Exception) {
                analyticsHelper.eventOnlineSalesTokenActivatedIssue(sku = "")
                val error = errorHandler.parseError(throwable = e)
                // Known error codes are reported as a status first; the error itself is always emitted afterwards
                when (error.code) {
                    400 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_400, error.message)))
                    }
                    401 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_401, error.message)))
                    }
                    410 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_410, error.message)))
                    }
                    411 -> {
                        emit(BaseResult.Success(SalesTokenActivateStatus(SalesTokenActivateStatusCode.ERROR_STATE_411, error.message)))
                    }
                }
                // Runs for every caught exception, including codes 400, 401, 410 and 411, so the
                // collector receives a status and then an Error. A null message becomes "Network
                // Error".
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * For each online product and each stored token whose sku equals the product's parentSku, the
     * token gets the product's image and productSku as configurableSKU, the product is marked
     * SALES_TOKEN_RECEIVED, and an analytics event is logged.
     */
    fun loadSalesTokens(): Flow<BaseResult<List<SalesToken>?>> {
        return flow {
            emit(BaseResult.Loading())
            val salesTokens = salesTokenDao.getSalesTokens()
            // A null or empty token list ends the flow with an empty Success, and no product is
            // updated.
            if (salesTokens.isNullOrEmpty()) {
                emit(BaseResult.Success(emptyList()))
                return@flow
            }
            // A null product list skips the matching entirely, and the tokens are still emitted.
            productDao.getOnlineRequests()?.forEach { onlineProduct ->
                salesTokens.forEach { salesToken ->
                    if (onlineProduct.parentSku == salesToken.sku) {
                        salesTokenDao.updateSalesToken(salesToken.copy(image = onlineProduct.image, configurableSKU = onlineProduct.productSku))
                        productDao.updateOnlineProduct(arrayOf(
                                onlineProduct.copy(
                                        salesTokenState = OnlineProductState.SALES_TOKEN_RECEIVED.state
                                )
                        ))
                        analyticsHelper.eventOnlinePushReceiveSalesToken(salesToken.sku)
                    }
                }
            }
            // This emits the list as read before the loop, not the copies written by
            // updateSalesToken.
            emit(BaseResult.Success(salesTokens))
        }.flowOn(Dispatchers.IO)
    }

    fun deleteAndUpdateInAppMessages(messageForDelete: InAppMessageModel): Flow<BaseResult<Int>> {
        return flow {
            emit(BaseResult.Loading())
            // The message is matched by saveDateInMs, title and messageBody. A null title or body
            // is passed as an empty string, and the DAO's Int result is emitted.
            val deleted = notificationDao.deleteMessage(messageForDelete.saveDateInMs, messageForDelete.title ?: "", messageForDelete.messageBody ?: "")
            emit(BaseResult.Success(deleted))
        }.flowOn(Dispatchers.IO)
    }

    fun getStoredInAppMessages(): Flow<BaseResult<List<InAppMessageModel>>> {
        // The email is read once, when the method is called.
        val currUserEmail = UserStore.getUserEmail() ?: ""
        return flow {
            emit(BaseResult.Loading())

            // This keeps the current user's messages whose important flag is not 1. The second
            // sort is stable, so saveDate decides the order and priority only breaks ties. For
            // example, two messages saved at the same time with priorities 5 and 2 come out 5
            // first. A null DAO result becomes an empty list before mapping.
            emit(BaseResult.Success(
                    (notificationDao.getAllNotificationMessages()
                            ?.filter { it.userEmail.equals(currUserEmail) && it.important != 1 }
                            ?.sortedByDescending { it.priority }
                            ?.sortedByDescending { it.saveDate } ?: listOf())
                            .map { InAppMessageModel.fromSavedMessage(it) }.let {
                                InAppMessageModel.Companion.sortSavedMessages(it)
                            }
            ))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits Success(true) when the response has a body. An error body is parsed, but nothing is
     * emitted for it, so the collector then sees only Loading. Exceptions, including a missing
     * user token, become an Error.
     */
    fun pushSubscribe(token: String, uid: String): Flow<BaseResult<Boolean>> {
        val authToken = UserStore.getUserToken()
        return flow {
            try {
                val request = PushRequest(token = token, uid = uid)
                emit(BaseResult.Loading())
                val response = magentoService.pushSubscribe(authToken!!, request)
                if (response.body() != null) {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response = response)
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(throwable = e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same flow as pushSubscribe but calls the update endpoint. The suspend modifier is not needed
     * by the flow builder.
     */
    suspend fun pushUpdate(token: String, uid: String): Flow<BaseResult<Boolean>> {
        val authToken = UserStore.getUserToken()
        return flow {
            try {
                val request = PushRequest(token = token, uid = uid)
                emit(BaseResult.Loading())
                val response = magentoService.pushUpdate(authToken!!, request)
                if (response.body() != null) {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response = response)
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(throwable = e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the caller's auth token rather than UserStore, so it has no null assertion on the
     * token.
     */
    suspend fun pushUnsubscribe(token: String, uid: String, authToken: String): Flow<BaseResult<Boolean>> {
        return flow {
            try {
                val request = PushRequest(token = token, uid = uid)
                emit(BaseResult.Loading())
                val response = magentoService.pushUnsubscribe(authToken, request)
                if (response.body() != null) {
                    emit(BaseResult.Success(true))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response = response)
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(throwable = e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each product linked to this token that is not already SALES_TOKEN_PURCHASED is set to
     * PURCHASED or EXPIRED, depending on hasPurchase. The guard keeps a purchased product from
     * being turned back to expired. The token is then deleted by id, and the DAO's Int result is
     * emitted.
     */
    fun removeSaleToken(salesToken: SalesToken, hasPurchase: Boolean): Flow<BaseResult<Int>> {
        return flow {
            emit(BaseResult.Loading())
            productDao.getOnlineRequests()?.forEach { onlineProducts ->
                if (onlineProducts.parentSku == salesToken.sku
                        && !(onlineProducts.salesTokenState == OnlineProductState.SALES_TOKEN_PURCHASED.state)) {
                    productDao.updateOnlineProduct(arrayOf(
                            onlineProducts.copy(
                                    salesTokenState =
                                    if (hasPurchase) OnlineProductState.SALES_TOKEN_PURCHASED.state
                                    else OnlineProductState.SALES_TOKEN_EXPIRED.state
                            )
                    ))
                }
            }
            emit(BaseResult.Success(salesTokenDao.deleteSalesToken(salesToken.id)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This deletes every stored token but leaves the linked products' salesTokenState unchanged.
     */
    fun removeAllSaleTokens(): Flow<BaseResult<Int>> {
        return flow {
            emit(BaseResult.Loading())
            emit(BaseResult.Success(salesTokenDao.deleteAllSalesTokens()))
        }.flowOn(Dispatchers.IO)
    }

    fun hideBannerSaleToken(salesToken: SalesToken): Flow<BaseResult<Boolean>> {
        return flow {
            emit(BaseResult.Loading())
            // Writes a copy with isShowBanner false through insertSalesToken, the same call
            // saveSalesToken uses to store tokens.
            salesTokenDao.insertSalesToken(salesToken.copy(isShowBanner = false))
            emit(BaseResult.Success(true))
        }.flowOn(Dispatchers.IO)
    }
}
