package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleMapper
import com.seldetra.core.android.store.model.storeLocatorItemsToStoreMapper
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository @Inject constructor(
    private val storeDao: StoreDao,
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val onlineProductDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    fun getAllRaffles(forceUpdate: Boolean): Flow<BaseResult<String>> = flow {
        emit(BaseResult.Loading())
        val raffleListFlow = raffleDao.getRaffleList()
        // With cached rows and no forced update, Success is emitted without a network call. The
        // String payload is always empty, so callers must read the data from the DAO.
        if (raffleListFlow.isNotEmpty() && !forceUpdate) {
            emit(BaseResult.Success(""))
            return@flow
        } else {
            try {
                val apiDataResponse = magentoService.getAllRaffle()
                val apiData = apiDataResponse.body()
                if (apiData != null) {
                    val allRaffles = raffleDao.getAllRaffleList()
                    // Stored raffles come first, then the API ones. A raffle already stored with
                    // pos 1 keeps pos 1, and every other incoming raffle gets pos 0.
                    val rafflesTemp = (allRaffles +
                            ((apiData as? RaffleApiRootResponse)?.data?.map { data ->
                                val keepCurrentStatus =
                                    allRaffles.any { it.raffleId == data?.raffleId && it.pos == 1 }
                                RaffleDetail(
                                    pos = if (keepCurrentStatus) 1 else 0,
                                    raffleData = data
                                )
                            } ?: emptyList()))
                    raffleDao.insertAllRaffle(rafflesTemp)
                }
                emit(BaseResult.Success(""))
            } catch (e: Exception) {
                e.printStackTrace()
                // This message is used when the parsed error has none.
                val networkError = errorHandler.parseError(e).message ?: "Server Timeout"
                emit(BaseResult.Error(e, networkError))
            }
        }
    }

    fun getRaffles(
        forceUpdate: Boolean,
        categoryLevel: Int = 0,
    ): Flow<BaseResult<String>> = flow {
        emit(BaseResult.Loading())
        if (raffleDao.getRafflesWithCatLevel(categoryLevel).isNotEmpty() && !forceUpdate) {
            emit(BaseResult.Success(""))
            return@flow
        } else {
            try {
                val apiDataResponse = magentoService.getRaffles(category_level = categoryLevel)
                val apiData = apiDataResponse.body()
                if (apiData != null) {
                    val rafflesTemp = ((apiData as? RaffleApiRootResponse)?.data?.map { data ->
                        val rafflepos = raffleDao.getRaffle(data?.raffleId ?: "")
                        RaffleDetail(
                            pos = rafflepos?.pos ?: 0,
                            raffleData = data
                        )
                    } ?: emptyList())
                    raffleDao.updateRafflePos(rafflesTemp)
                }
                emit(BaseResult.Success(""))
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }
    }

    fun getEnrolledRaffles(forceUpdate: Boolean): Flow<BaseResult<String>> = flow {
        emit(BaseResult.Loading())
        raffleEnrolledDao.getRafflesEnrolledList().let {
            // With enrolled rows cached and no forced update, the service is not called.
            if (it.isNotEmpty() && !forceUpdate) emit(BaseResult.Success(""))
            else {
                try {
                    val apiDataResponse = magentoService.getEnrolledRaffle(UserStore.getUserToken())
                    if (apiDataResponse.body() != null) {
                        (apiDataResponse.body() as? EnrolledResponse)?.let { raffle ->
                            // Home Raffles
                            val skuList =
                                raffleDao.getRaffleList()
                                    .map { raffleInfo -> raffleInfo.raffleData.sku }
                            val raffleToHome =
                                onlineRaffleToRaffleMapper(raffle, skuList)
                            // Empty mapping results skip the insert.
                            if (raffleToHome.isNotEmpty())
                                raffleDao.insertAllRaffle(raffleToHome)

                            // Product Details Raffles
                            val raffleEnrolled =
                                onlineRaffleToRaffleEnrolledMapper(raffle)
                            if (raffleEnrolled.isNotEmpty())
                                raffleEnrolledDao.insertAllRaffleEnrolled(raffleEnrolled)
                        }
                    }
                    emit(BaseResult.Success(""))
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
        }
    }

    fun getEnrolledRaffleList():
            Flow<BaseResult<String>> = flow {
        raffleEnrolledDao.getRafflesEnrolledList().let {
            if (it.isNotEmpty()) emit(BaseResult.Success(""))
            else {
                // An empty table is reported as an Error with a bare Exception and an empty
                // message. This method never calls the network.
                emit(BaseResult.Error(Exception(), ""))
            }
        }
    }

    fun registerRaffleOnline(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        raffleItem: RaffleItem,
        latitude: String?,
        longitude: String?,
        sourceAction: String
    ): Flow<BaseResult<String>> {
        // The token and the request are read when this method is called, not when the flow is
        // collected, so a later login or logout does not change them.
        val stringUserToken = UserStore.getUserToken()
        val request =
            RaffleCreateWithAttrRequest(
                raffleCode,
                instagramId,
                size,
                uid,
                firebasePushToken
            )
        return flow {
            try {
                emit(BaseResult.Loading())
                val response =
                    magentoService.registerRaffleOnline(
                        stringUserToken!!,
                        latitude,
                        longitude,
                        sourceAction,
                        request
                    )

                if (response.body() != null) {
                    // The store row is written only when the item has a store.
                    raffleItem.store?.let { item ->
                        val newStore = storeLocatorItemsToStoreMapper(item)
                        storeDao.insertStore(newStore)
                    }
                    // Insert to raffle Home
                    raffleDao.insertRaffle(
                        onlineRaffleToRaffleMapper
                            .invoke(request, raffleItem)
                    )
                    // Insert to raffle Details
                    raffleEnrolledDao
                        .insertRaffleEnrolled(
                            onlineRaffleToRaffleEnrolledMapper
                                .invoke(request, raffleItem)
                        )

                    // This is logged only when the response has a body.
                    analyticsHelper.logRegisterRaffle(raffleCode, raffleItem.raffleId)

                }
                // This is checked apart from the body. A 401 emits RequireAuthorization, and
                // Success is still emitted after it, so collectors see both.
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401)
                        emit(BaseResult.RequireAuthorization(error.message))
                    analyticsHelper.logRegisterIssueRaffle(raffleCode, error, raffleItem.raffleId)
                }
                emit(BaseResult.Success(""))
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun removeAllEnrolledRaffles(): Flow<BaseResult<Int>> = flow {
        val deletedRaffles = raffleEnrolledDao.deleteAllRafflesEnrolled()
        // The payload is the row count returned by the DAO delete.
        emit(BaseResult.Success(deletedRaffles))
    }

    fun removeAllProductRequest(): Flow<BaseResult<Int>> = flow {
        val deletedRaffles = onlineProductDao.deleteAllRequests()
        emit(BaseResult.Success(deletedRaffles))
    }
}
