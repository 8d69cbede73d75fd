package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConsignmentRepository(
    val magentoService: MagentoService,
    val errorHandler: ErrorHandler
) : Repository {

    /**
     * The token is read when this function is called, not when the flow is collected, so a flow
     * collected after sign-in or sign-out still uses the earlier token.
     */
    suspend fun loadConsignmentTransactions(): Flow<BaseResult<*>> =
        UserStore.getUserToken().let { userToken ->
            flow {
                emit(BaseResult.Loading(null))
                try {
                    // A null token makes this throw inside the try, so it arrives as an Error
                    // result rather than crashing the collector.
                    val response = magentoService.getConsignmentTransactions(userToken!!)
                    response.body()?.run {
                        // Order follows each item's toString text, not a numeric or date field; as
                        // strings "9" sorts ahead of "10".
                        val itemg = this.items.sortedByDescending { it.toString() }
                        emit(BaseResult.Success(itemg))
                    }
                    // If the response has neither a body nor an error body, the flow ends after
                    // Loading with no result.
                    response.errorBody()?.let {
                        val errData = errorHandler.parseError(response)
                        // Only a 401 asks for sign-in; every other error code becomes a plain
                        // Error with no exception attached.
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
     * Same Loading, Success or error sequence as the transactions flow, without sorting.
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
     * Null stands for every failure: an error response, a missing body, a thrown exception or a
     * missing token.
     */
    suspend fun loadSellerProducts(phrase: String, currentPage: Int, pageSize: Int)
    : MagentoProductsWithFilterDTO? =
        UserStore.getUserToken().let { userToken ->
            try {
                val response = magentoService.loadSellerProducts(userToken!!, phrase, currentPage, pageSize)
                val responseBody = response.body()
                if (responseBody != null) responseBody else response.errorBody().run { null }
            } catch (e: Exception) {
                null
            }
        }
}
