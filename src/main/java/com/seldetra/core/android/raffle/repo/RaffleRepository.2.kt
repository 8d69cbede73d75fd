package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    suspend fun deleteExpireEnrolledRaffle(list: List<RaffleItem>) {
        for (raffle in list) {
            // Items without a raffleId are skipped.
            raffle.raffleId?.let {
                raffleEnrolledDao.deleteRaffleEnrolled(it.toInt())
            }
        }
    }

    /**
     * No try here: a DAO failure after Loading propagates to the collector.
     */
    suspend fun deleteRafflePushData(raffleId: String) = flow {
        emit(BaseResult.Loading(null))
        emit(BaseResult.Success(rafflePushDataDao.deleteRafflePushDate(raffleId)))
    }.flowOn(Dispatchers.IO)

    fun getOnlineProductActiveList() = flow {
        val raffleUserToken = UserStore.getUserToken()
        try {
            emit(BaseResult.Loading(null))
            // A null token throws here inside the try, so collectors receive an Error rather than
            // a crash.
            val response = magentoService.getRaffleOnlineList(raffleUserToken!!)
            // A response with no body emits no Success; only Loading, and possibly
            // RequireAuthorization, reach the collector.
            response.body()?.let { apiResponse ->
                emit(BaseResult.Success(apiResponse.data))
            }

            // An error body is checked even after a successful emit; only 401 is reported
            response.errorBody()?.let {
                errorHandler.parseError(response).apply {
                    if (code == 401) {
                        emit(BaseResult.RequireAuthorization(message))
                    }
                }
            }
        } catch (exception: Exception) {
            // Falls back to a fixed message when the parser gives none, so Error always carries
            // text.
            val message = errorHandler.parseError(exception).message ?: "Network Error"
            emit(BaseResult.Error(exception, message))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits true if any stored request's parentSku or productSku matches productSku or any size's
     * sku. A null or empty stored list emits false.
     */
    fun getOnlineProductRequest(productSizes: List<ProductSize>, productSku: String) = flow {
        val onlineRequests = onlineProductDao.getOnlineRequests()

        var status = false

        onlineRequests?.forEach { item ->
            productSizes.forEach { child ->
                if (item.parentSku.equals(child.sku))
                    status = true
            }
            productSizes.forEach { child ->
                if (item.productSku.equals(child.sku))
                    status = true
            }

            if (item.parentSku.equals(productSku))
                status = true
            if (item.productSku.equals(productSku))
                status = true
        }
        emit(BaseResult.Success(status))
    }.flowOn(Dispatchers.IO)

    fun getOnlineProductRequests() = flow {
        val onlineProducts = onlineProductDao.getOnlineRequests()
        // Null and empty both become an empty list, so collectors never receive null.
        if (onlineProducts.isNullOrEmpty())
            emit(BaseResult.Success(emptyList()))
        else
            emit(BaseResult.Success(onlineProducts))
    }.flowOn(Dispatchers.IO)
}
