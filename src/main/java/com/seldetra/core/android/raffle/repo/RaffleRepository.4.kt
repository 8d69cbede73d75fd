package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.utils.UserStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class RaffleRepository @Inject constructor(
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * The token is read once, when this method is called, so a flow collected later still uses
     * that token.
     */
    fun getRaffleArchiveList() = UserStore.getUserToken().let { token ->
        flow {
            emit(BaseResult.Loading(null))

            try {
                // A null token throws inside the try, so collectors receive an Error instead of an
                // exception.
                val result = magentoService.getRaffleArchiveList(token!!)
                // When both body and error body are null, collectors see only Loading.
                result.body()?.let {
                    emit(
                        BaseResult.Success(
                            RaffleItemsMapper().apply(it)
                        )
                    )
                }

                if (result.errorBody() != null) {
                    val errorMessage = errorHandler.parseError(result).message ?: ""
                    emit(BaseResult.Error(null, errorMessage))
                }
            } catch (e: Exception) {
                // "Network Error" is used only when the parsed error has no message.
                val errorMessage = errorHandler.parseError(e).message ?: "Network Error"

                emit(BaseResult.Error(e, errorMessage))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Re-emits the mapped list each time the DAO flow emits.
     */
    fun getRaffleEnrolledList() = raffleEnrolledDao.getRafflesEnrolledAsFlow()
        .map { enrolled -> mapRafflesEnrolled(enrolled) }
        .flowOn(Dispatchers.IO)
}
