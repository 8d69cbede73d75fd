package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
    private val storeDao: StoreDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val raffleConfig: RaffleConfig
) : Repository {

    fun getRaffleActive(raffleCode: String): Flow<BaseResult<RaffleItem>> {
        // The token is read when this method is called, not when the flow is collected. A null
        // token throws inside the try below, so the collector gets the network error.
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val stores = storeDao.getStores()

                val responseActive = magentoService.getRaffleListActiveFromList(raffleCode, userToken!!)
                val responseRaffleList = magentoService.getRaffleList(userToken!!)

                var itemActive: RaffleItem? = null

                responseActive.body()?.let {
                    // The requested code replaces the response's storeCode before mapping, so the
                    // store lookup below matches stores whose storeCode equals raffleCode.
                    itemActive = RaffleItemMapper().apply(it.copy(storeCode = raffleCode))
                    // If several stores share the code, the last one wins.
                    val newStore = stores?.lastOrNull { it.storeCode == itemActive?.storeCode }
                    newStore?.let {
                        val newStoreLocatorItem = storeToStoreLocatorItemsMapper(it)
                        itemActive?.store = newStoreLocatorItem
                    }
                }

                if (responseActive.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(responseActive)

                    // A 401 does not stop the flow. The collector still receives a later Success
                    // or Error after RequireAuthorization.
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(message = errorResponse.message))
                    }
                }

                var itemList: List<RaffleItem>? = null
                responseRaffleList.body()?.let {
                    itemList = RaffleItemsMapper().apply(it)

                    val oldList = raffleEnrolledDao.getRafflesEnrolled()?.map { raffleEnrolledToRaffleItem(it) }
                    // Only raffles whose raffleId is not already stored locally are inserted. A
                    // null or empty local table inserts every listed raffle.
                    val newList = itemList?.filterNot { newRaffle -> oldList?.any { it.raffleId == newRaffle.raffleId } ?: false }
                    newList?.let {
                        for (item in it) {
                            val mappedEnrolledRaffle = onlineRaffleToRaffleEnrolledMapper(
                                RaffleCreateWithAttrRequest(
                                    raffleCode = item.code.orEmpty(),
                                    startDate = "",
                                    size = item.selectedSize ?: "",
                                    locale = "",
                                    token = ""
                                ),
                                item
                            )

                            raffleEnrolledDao.insertRaffleEnrolled(mappedEnrolledRaffle)
                        }
                    }
                }

                if(responseRaffleList.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(responseRaffleList)

                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(message = errorResponse.message))
                    }
                }

                // The user counts as registered when the active raffle's id appears in their
                // raffle list. The listed item then replaces the active one.
                var isRegistered = false
                itemList?.forEach {
                    if (it.raffleId == itemActive?.raffleId) {
                        isRegistered = true
                        itemActive = it
                    }
                }

                // itemActive stays null when the active-raffle response has no body, which is
                // reported as an invalid code.
                if(!isRegistered) {
                    if (itemActive != null) {
                        emit(BaseResult.Success(itemActive!!))
                    } else {
                        emit(BaseResult.Error(null, raffleConfig.getErrorInvalidCode()))
                    }
                } else {
                    // Already registered: emit the raffle, then report it as already registered
                    itemActive?.let { emit(BaseResult.Success(it)) }
                    emit(BaseResult.Error(null, raffleConfig.getErrorAlreadyRegistered()))
                }
            } catch (t: Exception) {
                // The parsed result is not used. The collector always gets the generic network
                // error here.
                errorHandler.parseError(t)
                emit(BaseResult.Error(t, raffleConfig.getNetworkError()))
            }
        }
            .flowOn(Dispatchers.IO)
    }
}
