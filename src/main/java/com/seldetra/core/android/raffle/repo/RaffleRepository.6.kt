package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.networks.magento.model.RaffleItemPageDTO
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Loads the active sales token by SKU or by raffle id, and loads a page of the raffle archive,
// both as a one-shot call and as a flow of loading, success and error results.
class RaffleRepository(
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    // Load sales token from cache by SKU
    fun loadActiveSalesToken(productSku: String): Flow<BaseResult<SalesToken>> = flow {
        // A null list, an empty list and no match all end the flow without emitting anything. With
        // several matches, the last one in the list wins.
        val result = salesTokenDao.getSalesTokens()
            ?.takeIf { it.isNotEmpty() }
            ?.findLast { it.configurableSKU == productSku }
        result?.let { emit(BaseResult.Success(it)) }
    }.flowOn(Dispatchers.IO)

    // Load sales token from cache by Raffle ID
    fun loadActiveSalesTokenByRaffleId(raffleId: String): Flow<BaseResult<SalesToken>> = flow {
        val result = salesTokenDao.getSalesTokens()
            ?.takeIf { it.isNotEmpty() }
            ?.findLast { it.raffleId.equals(raffleId, ignoreCase = false) }
        result?.let { emit(BaseResult.Success(it)) }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns null for an unsuccessful response, a missing user token or any thrown exception. The
     * parsed error is never returned to the caller.
     */
    suspend fun loadRaffleArchiveFull(page: Int, pageSize: Int): RaffleItemPageDTO? {
        val userToken = UserStore.getUserToken()
        return try {
            val response = magentoService.getRaffleArchiveNew(
                token = userToken!!,
                currentPage = page,
                pageSize = pageSize
            )
            response.body() ?: run {
                if (response.errorBody() != null) {
                    errorHandler.parseError(response)
                }
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    // Emits Loading, then Success with the page body and/or Error parsed from the error body
    fun loadRaffleArchiveFullFlow(page: Int, pageSize: Int): Flow<BaseResult<RaffleItemPageDTO>> {
        // The token is read once, when the flow is built, so a later login or logout does not
        // change what a collection sends.
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getRaffleArchiveNew(
                    token = token!!,
                    currentPage = page,
                    pageSize = pageSize
                )
                response.body()?.let { emit(BaseResult.Success(it)) }
                if (response.errorBody() != null) {
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                // A missing token throws inside the try block, so it also arrives here as an
                // Error.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

}
