/*
 * Wraps remote calls and local DAO work as cold flows of BaseResult, and every flow runs on
 * Dispatchers.IO. The two remote methods emit Loading first. They then emit Success from the
 * response body, or an Error whose message ErrorHandler parses from the error response. Thrown
 * exceptions become Error as well. The DAO methods clear the green-rewards tables and keep a
 * capped list of viewed product SKUs. Nothing runs until a flow is collected, and each collection
 * repeats the work.
 */
package com.seldetra.core.android.main

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.persistence.GreenRewardsDao
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.product.repo.model.ProductViewedShort
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The magentoService backs the remote flows, and the two DAOs back the local ones.
 */
class MainRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val viewedProductDao: ProductViewedShortDao,
    private val greenRewardsDao: GreenRewardsDao
) : Repository {

    fun getBraintreeAuthToken(): Flow<BaseResult<String>> =
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getBraintreeAuthToken()
                // body and errorBody are checked separately. If a successful response has a null
                // body, the collector receives only Loading.
                response.body()?.let {
                    // A null clientToken becomes an empty string, so collectors get Success rather
                    // than an error.
                    emit(BaseResult.Success(it.clientToken ?: ""))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                }
            } catch (e: Exception) {
                // The original exception is kept, but the message comes from ErrorHandler, with
                // "Network Error" as the fallback.
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    fun getMainConfig(): Flow<BaseResult<RemoteConfigResponse>> =
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.loadAppConfig()
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The three deletes run in this order. If a later delete throws, the earlier tables stay
     * cleared and the collector has seen only Loading.
     */
    fun removeAllGreenRewardsData(): Flow<BaseResult<Boolean>> = flow {
        try {
            emit(BaseResult.Loading(null))
            greenRewardsDao.deleteGreenRewards()
            greenRewardsDao.deleteGreenRewardsSteps()
            greenRewardsDao.deleteGreenRewardsChallenges()
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            // Failures are ignored; no error result is emitted.
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the remote flows, no Loading is emitted. The single result is either Success or
     * Error.
     */
    fun removeFromViewedProduct(sku : String): Flow<BaseResult<Boolean>> = flow {
        try {
            viewedProductDao.deleteViewedProduct(sku)
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun removeAllViewedProducts(): Flow<BaseResult<Boolean>> = flow {
        try {
            viewedProductDao.deleteAllViewedProduct()
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun addViewedProduct(sku: String): Flow<BaseResult<Boolean>> = flow {
        try {
            val existingProducts = viewedProductDao.getProductViewedShort()
            // A SKU that is already stored makes the flow complete without emitting anything.
            val isProductExisted = existingProducts.find { it.sku == sku } != null
            if (isProductExisted)
                return@flow

            // Once more than 19 products are stored, the first one is removed before inserting.
            when {
                // With 20 stored SKUs, the entry at index 0 is deleted and the new one inserted,
                // so the count stays at 20. With 19 stored, nothing is deleted and the count
                // becomes 20. Which entry is first depends on the order getProductViewedShort
                // returns.
                existingProducts.size > 19 -> {
                    val productSkuToDelete = existingProducts.getOrNull(0)?.sku
                    productSkuToDelete?.let {
                        viewedProductDao.deleteViewedProduct(it)
                    }
                }
            }

            viewedProductDao.insertProductViewed(ProductViewedShort(sku = sku))

            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            // This catch also covers the read, the delete and the insert, so any of them failing
            // ends the flow with Error.
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)



}
