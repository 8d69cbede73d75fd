package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RafflePushParam
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Covers the constructor and the raffle push confirmation flows (online product, raffle and raffle win).
class RaffleRepository(
    private val storeDao: StoreDao,
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val raffleConfig: RaffleConfig
) : Repository {

    /**
     * Confirms a raffle push and logs it as "register" when a body comes back.
     */
    fun confirmRaffle(pushToken: String, uid: String)
            : Flow<BaseResult<Boolean>> {
        // The token is read once, when the flow is built, so a later collection still sends this
        // value. A null token throws inside the try and reaches the collector as an Error.
        val token = UserStore.getUserToken()
        val rafflePushParam = RafflePushParam(pushToken, uid)
        return flow {
            try {
                // Loading always comes first. The flow is cold, so each collection repeats the
                // request.
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.pushConfirmRaffleOnline(token!!, rafflePushParam)
                val body = response.body()
                // The body check and the error check are independent. If neither is set, the
                // collector gets only Loading.
                if (body != null) {
                    analyticsHelper.logPushConfirmRaffle("register")
                    emit(BaseResult.Success(body))
                }
                if (response.errorBody() != null) {
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                // Falls back to "Network Error" when the parsed exception carries no message.
                val message = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(e, message))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun confirmRaffleWin(pushToken: String, uid: String)
            : Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val rafflePushParam = RafflePushParam(pushToken, uid)
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.pushConfirmWinRaffleOnline(token, rafflePushParam)
                val body = response.body()
                if (body != null) {
                    analyticsHelper.logPushConfirmRaffle("win")
                    emit(BaseResult.Success(body))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response)
                }
            } catch (e: Exception) {
                val message = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(e, message))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Confirms an online product push. Success and failure each send their own analytics event.
     */
    fun confirmOnlineProduct(pushToken: String, uid: String)
            : Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val rafflePushParam = RafflePushParam(pushToken, uid)
        return flow {
            val source = ""
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.pushConfirmOnlineProduct(token!!, rafflePushParam)
                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(body))
                    analyticsHelper.eventOnlinePushConfirmed(source)
                }
                if (response.errorBody() != null) {
                    analyticsHelper.eventOnlinePushConfirmedIssue(source)
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                // An exception sends the same issue event as an error body.
                analyticsHelper.eventOnlinePushConfirmedIssue(source)
                val message = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(e, message))
            }
        }.flowOn(Dispatchers.IO)
    }

}
