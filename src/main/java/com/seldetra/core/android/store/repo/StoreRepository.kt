/*
 * Wraps store-related calls to the remote Magento service and the local store table in cold Flows
 * of BaseResult, each built the same way: emit Loading, make the call, then emit Success when a
 * usable body arrives and Error when an error body comes back or anything throws. Nothing runs
 * until a collector subscribes, and flowOn(Dispatchers.IO) moves the network and database work off
 * the collector's thread. preloadStoreLocators fills the local table that loadStores reads first,
 * so calling it earlier lets loadStores skip the network. changeMyStore and deselectMyStore also
 * keep the selected store code in UserStore in step with the server.
 */
package com.seldetra.core.android.store.repo

import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.base_ui.mapper.StoreLocatorItemMapper
import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import com.seldetra.core.android.store.model.StoreContent
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.model.storeEventsDtoToStoreContent
import com.seldetra.core.android.store.model.storeLocatorItemsToStoreMapper
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state of its own beyond its four collaborators; every result reaches callers only
 * through the returned flows.
 */
class StoreRepository(
    private val storeDao: StoreDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    fun loadStoreEvents(storeId: String): Flow<BaseResult<StoreContent>> =
        flow {
                try {
                    emit(BaseResult.Loading())
                    val result = magentoService.getStoreEvents(storeId)
                    val body = result.body()
                    // If the response has neither a body nor an error body, collectors see only
                    // Loading and then completion, with no Success or Error.
                    if (body != null) {
                        emit(BaseResult.Success(storeEventsDtoToStoreContent(body)))
                    }
                    // Server-side failures arrive as a response with an error body rather than as
                    // an exception; parseError reads that response, and a missing message falls
                    // back to "Network Error".
                    if (result.errorBody() != null) {
                        val error = errorHandler.parseError(result)
                        emit(
                            BaseResult.Error(
                                Exception(error.message),
                                error.message ?: "Network Error"
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Thrown failures, such as a lost connection or a mapping error, end here; the
                    // caught exception is kept as the cause while parseError supplies the
                    // user-facing text.
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)

    fun loadStoreLocatorByStoreCode(
        storeCode: String
    ): Flow<BaseResult<StoreLocatorItems>> =
        flow {
                try {
                    emit(BaseResult.Loading())
                    val result = magentoService.getStoreLocatorByStoreCode(storeCode)
                    val body = result.body()
                    // Only the first element of the returned list is used; a null body or an empty
                    // list gives no Success, so the flow ends after Loading unless an error body
                    // is present.
                    val objectStoreLocator = body?.getOrNull(0)
                    if (objectStoreLocator != null) {
                        emit(
                            BaseResult.Success(
                                StoreLocatorItemMapper().apply(objectStoreLocator)
                            )
                        )
                    }
                    if (result.errorBody() != null) {
                        val error = errorHandler.parseError(result)
                        emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)

    fun loadStoreByStoreId(storeId: String): Flow<BaseResult<StoreLocatorItems>> =
        flow {
                try {
                    emit(BaseResult.Loading())
                    // Same shape as loadStoreLocatorByStoreCode, but the store is looked up by id
                    // through the guest endpoint.
                    val result = magentoService.getStoreLocatorByIdGuest(storeId)
                    val body = result.body()
                    val objectStoreLocator = body?.getOrNull(0)
                    if (objectStoreLocator != null) {
                        emit(
                            BaseResult.Success(
                                StoreLocatorItemMapper().apply(objectStoreLocator)
                            )
                        )
                    }
                    if (result.errorBody() != null) {
                        val error = errorHandler.parseError(result)
                        emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)

    fun loadStores(): Flow<BaseResult<List<StoreLocatorItems>>> =
        flow {
                try {
                    emit(BaseResult.Loading())
                    // Cache-first: the local table filled by preloadStoreLocators is checked
                    // before any network call, and a null or empty result falls through to the
                    // remote list.
                    val storesLocal = storeDao.getStores()
                    if (!storesLocal.isNullOrEmpty()) {
                        val listLocator = storesLocal.map { dbModel ->
                            storeToStoreLocatorItemsMapper(dbModel)
                        }
                        emit(
                            BaseResult.Success(
                                listLocator
                            )
                        )
                    } else {
                        // The remote fallback passes an empty parameter map, and its result is
                        // emitted without being saved, so while the table stays empty every call
                        // goes to the network again.
                        val result = magentoService.getStoreLocatorGuest(hashMapOf())
                        result.body()?.let { resultStore ->
                            val storeLocator = StoreLocatorMapper().apply(resultStore)
                            // A null storeLocators list becomes an empty list, so Success here can
                            // carry zero stores.
                            emit(
                                BaseResult.Success(
                                    storeLocator.storeLocators ?: emptyList()
                                )
                            )
                        }
                        if (result.errorBody() != null) {
                            val error = errorHandler.parseError(result)
                            emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                        }
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)

    fun preloadStoreLocators(): Flow<BaseResult<Boolean>> =
        flow {
                try {
                    emit(BaseResult.Loading())
                    // Fetches the same full guest list as the loadStores fallback, with an empty
                    // parameter map.
                    val result = magentoService.getStoreLocatorGuest(hashMapOf())
                    val body = result.body()
                    if (body != null) {
                        val storeLocator = StoreLocatorMapper().apply(body)
                        storeLocator.storeLocators?.let {
                            val roomStores = it.map { storeLocatorItems ->
                                storeLocatorItemsToStoreMapper(storeLocatorItems)
                            }
                            // The table is cleared right before the insert so that it holds only
                            // the latest list; if the insert throws after the delete, the table is
                            // left empty and the flow emits Error.
                            storeDao.deleteAllStores()
                            storeDao.insertStores(roomStores)
                        }
                        // Success(true) is emitted whenever a body exists, even when storeLocators
                        // was null and the table was left as it was.
                        emit(BaseResult.Success(true))
                    }
                    if (result.errorBody() != null) {
                        val error = errorHandler.parseError(result)
                        emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)

    fun changeMyStore(
        storeCode: String
    ): Flow<BaseResult<MagentoPickUpInventoryByProductsDTO>> {
        // The token is read when changeMyStore is called, not when the flow is collected, so a
        // flow collected later still uses this earlier token.
        val auth = UserStore.getUserToken()
        return flow {
                try {
                    emit(BaseResult.Loading())
                    val params =
                        ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode(storeCode)
                    // A null token makes the !! throw inside the try, so it surfaces as an Error
                    // emission instead of escaping to the collector.
                    val result =
                        magentoService.changePickUpStoreCustomer(
                            auth!!,
                            params
                        )

                    val body = result.body()
                    if (body != null) {
                        // The local store code is saved only after the server returns a body, and
                        // before Success is emitted, so collectors reacting to Success already
                        // find the new code in UserStore.
                        UserStore.setMyStoreCode(storeCode)
                        emit(BaseResult.Success(body))
                    }
                    if (result.errorBody() != null) {
                        val error = errorHandler.parseError(result)
                        emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)
    }

    fun deselectMyStore(): Flow<BaseResult<MagentoPickUpInventoryByProductsDTO>> {
        // Read at call time, as in changeMyStore, with the same null handling inside the try
        // below.
        val auth = UserStore.getUserToken()
        return flow {
                try {
                    emit(BaseResult.Loading())
                    // "-1" clears the selected pick-up store on the server
                    val params =
                        ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode("-1")
                    val result =
                        magentoService.changePickUpStoreCustomer(
                            auth!!,
                            params
                        )

                    val body = result.body()
                    if (body != null) {
                        // Locally an empty string marks that no store is selected, while the
                        // server is sent "-1".
                        UserStore.setMyStoreCode("")
                        emit(BaseResult.Success(body))
                    }
                    if (result.errorBody() != null) {
                        val error = errorHandler.parseError(result)
                        emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }
            .flowOn(Dispatchers.IO)
    }
}
