package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use the Raffle remote & local data source in here.
 *
 * */
class RaffleRepository @Inject constructor(private val raffleDao: RaffleDao,
                                           private val raffleEnrolledDao: RaffleEnrolledDao,
                                           private val rafflePushDataDao: RafflePushDataDao,
                                           private val onlineProductDao: OnlineProductDao,
                                           private val magentoService: MagentoService,
                                           private val errorHandler: ErrorHandler,
                                           private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * online product
     * */



     fun removeProductRequest(onlineProduct: OnlineProduct): Flow<BaseResult<Int>> {
        // This is a cold flow: each collection runs the delete again, on the collector's
        // dispatcher.
        return flow {
            emit(BaseResult.Success(onlineProductDao.deleteRequest(onlineProduct.id)))
        }
    }

    /*
    *
    * raffle push data insert
    * */
     suspend fun saveRafflePushData(data: RafflePushData) {
        rafflePushDataDao.insertRafflePushDate(data)
    }



     fun unregisteredInRaffleById(raffle: RaffleItem): Flow<BaseResult<*>> {
        // The token is read once when the flow is built, not when it is collected; a missing token
        // fails at the !! below and ends up as an Error result.
        val token = UserStore.getUserToken()
        return flow<BaseResult<*>> {
            try {
                this.emit(
                    BaseResult.Loading(null)
                )
                // A null raffle id is sent as 0.
                val response = magentoService.unregisterInRaffleById(token!!, raffle.id?.toInt() ?: 0)
                val result = response.body()
                if (result != null) {
                    // Analytics are logged only when the response has a body, after Success is
                    // emitted.
                    emit(BaseResult.Success(result))
                    analyticsHelper.eventRaffleRemoved()
                    analyticsHelper.logCancelRaffle(raffle.code ?: "", raffle.raffleId ?: 0)

                }
                // An error body only goes through the error handler, so no Success or Error
                // follows Loading in that case.
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                }
                // Local rows are removed whenever no exception was thrown, even if the server
                // returned an error body.
                raffle.raffleId?.let {
                    raffleDao.deleteRaffle(it)
                    raffleEnrolledDao.deleteRaffleEnrolled(it)
                }
            } catch (throwable: Exception) {
                // Falls back to "Network Error" when the parser gives no message.
                this.emit(
                    BaseResult.Error(
                        throwable, errorHandler.parseError(throwable).message
                            ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }


}
