package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    fun loadRaffleById(raffleId: Int): Flow<BaseResult<RaffleItem?>> {
        // The token is read when this method is called, not when the flow is collected, so a later
        // login is not seen by an already-built flow.
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // A missing token makes this throw inside the try, so it reaches the collector as
                // Error, not as RequireAuthorization.
                val response = magentoService.getRaffleById(token!!, raffleId)
                response.body()?.let {
                    emit(BaseResult.Success(RaffleItemMapper().apply(it)))
                }
                // Only a 401 produces an emission. Any other error body leaves the collector with
                // just Loading.
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        if (it.code == 401) {
                            emit(BaseResult.RequireAuthorization(it.message))
                        }
                    }
                }
            } catch (e: Exception) {
                // This fallback text is used when the parser yields no message.
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun loadRafflePushData(): Flow<BaseResult<List<*>>> {
        return flow {
            emit(BaseResult.Loading(null))
            // A null result from the DAO is emitted as an empty list, so Success never carries
            // null.
            emit(BaseResult.Success(rafflePushDataDao.getRafflePushData() ?: listOf()))
        }.flowOn(Dispatchers.IO)
    }

    fun registerProductOnline(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        productItem: ProductItem,
        sizeSku: String
    ): Flow<BaseResult<String>> {
        val token = UserStore.getUserToken()
        val reqBody = RaffleCreateWithAttrRequest(raffleCode, instagramId, size, uid, firebasePushToken)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.registerProductOnline(token!!, reqBody)
                if (response.body() != null) {
                    // The local record is written only when the body is present and starts as
                    // WAITING. Its sku holds the raffle code and its entityId holds the size SKU.
                    onlineProductDao.insertOnlineRequest(OnlineProduct(
                        productName = productItem.name,
                        entityId = sizeSku,
                        sizeName = size,
                        sku = raffleCode,
                        date = productItem.productRaffleOptions?.startDate,
                        parentSku = productItem.sku,
                        brand = productItem.brand,
                        image = productItem.imageMedium,
                        potRequestStatus = OnlineProductState.WAITING.state
                    ))
                    analyticsHelper.eventOnlineProductRegistered(productItem)
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        if (it.code == 401) {
                            emit(BaseResult.RequireAuthorization(it.message))
                        }
                    }
                }
                // Emitted after every response that did not throw, so a 401 is followed by this
                // Success and other error bodies end with it too.
                emit(BaseResult.Success(""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
