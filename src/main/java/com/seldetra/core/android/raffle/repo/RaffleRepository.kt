/*
 * Mediates raffle and online-product data between the Magento service, the local DAOs, UserStore
 * and analytics. Most methods return cold flows that run on the IO dispatcher, and the
 * network-backed ones emit Loading and then Success, Error or RequireAuthorization. Both the body
 * and the error body of each response are checked separately, so one collection can see more than
 * one result. Registration writes rows locally (raffle, enrolled raffle, store, online request),
 * and the list loaders later read those rows, merge them with remote lists and prune them. The
 * user token comes from UserStore and is usually read when a method is called rather than when its
 * flow is collected.
 */
package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RafflePushParam
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import com.seldetra.core.android.common.extenstion.convertNewReleaseTimeForGroup
import com.seldetra.core.android.common.extenstion.convertRaffleTimeToMs
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RaffleMode
import com.seldetra.core.android.raffle.model.raffleWithStoreToRaffleItem
import org.joda.time.DateTime
import com.seldetra.core.android.networks.magento.model.RaffleItemPageDTO
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleMapper
import com.seldetra.core.android.store.model.storeLocatorItemsToStoreMapper
import com.seldetra.core.android.raffle.model.RafflePushData

// Covers the constructor and the raffle push confirmation flows (online product, raffle and raffle win).
// Loads the active sales token by SKU or by raffle id, and loads a page of the raffle archive,
// both as a one-shot call and as a flow of loading, success and error results.
/**
 * Use the Raffle remote & local data source in here.
 *
 * */
class RaffleRepository @Inject constructor(
    private val storeDao: StoreDao,
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val raffleConfig: RaffleConfig
) : Repository {
    /**
     * The token is read when this method is called, so a flow built before sign-in keeps the old
     * value. The non-null assertion runs inside the try, so a missing token becomes an Error
     * result rather than an uncaught crash. When a body is present, the "register" push event is
     * logged before Success is emitted.
     */
    fun confirmRaffle(pushToken: String, uid: String)
            : Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val rafflePushParam = RafflePushParam(pushToken, uid)
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.pushConfirmRaffleOnline(token!!, rafflePushParam)
                val body = response.body()
                if (body != null) {
                    analyticsHelper.logPushConfirmRaffle("register")
                    emit(BaseResult.Success(body))
                }
                if (response.errorBody() != null) {
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                val message = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(e, message))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same sequence as confirmRaffle, but calls the win-confirmation endpoint and tags
     * the analytics event "win".
     */
    fun confirmRaffleWin(pushToken: String, uid: String)
            : Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val rafflePushParam = RafflePushParam(pushToken, uid)
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.pushConfirmWinRaffleOnline(token, rafflePushParam)
                val body = response.body()
                if (body != null) {
                    analyticsHelper.logPushConfirmRaffle("win")
                    emit(BaseResult.Success(body))
                }
                if (response.errorBody() != null) {
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                val message = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(e, message))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the two raffle confirmations, analytics are logged on every outcome. The confirmed
     * event fires after Success, and the issue event fires on an error body or on any exception.
     * All three events pass the same source value.
     */
    fun confirmOnlineProduct(pushToken: String, uid: String)
            : Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        val rafflePushParam = RafflePushParam(pushToken, uid)
        return flow {
            val source = ""
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.pushConfirmOnlineProduct(token!!, rafflePushParam)
                val body = response.body()
                if (body != null) {
                    emit(BaseResult.Success(body))
                    analyticsHelper.eventOnlinePushConfirmed(source)
                }
                if (response.errorBody() != null) {
                    analyticsHelper.eventOnlinePushConfirmedIssue(source)
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                analyticsHelper.eventOnlinePushConfirmedIssue(source)
                val message = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(e, message))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes the enrolled row for each item that has a raffleId and skips items whose raffleId is
     * null. No expiry check is made here, so the caller decides which raffles to pass.
     */
    suspend fun deleteExpireEnrolledRaffle(list: List<RaffleItem>) {
        for (raffle in list) {
            raffle.raffleId?.let {
                raffleEnrolledDao.deleteRaffleEnrolled(it.toInt())
            }
        }
    }

    /**
     * The method is declared suspend, but building the flow does not suspend. The delete runs only
     * when the returned flow is collected, and the DAO's return value becomes the Success payload
     * after Loading.
     */
    suspend fun deleteRafflePushData(raffleId: String) = flow {
        emit(BaseResult.Loading(null))
        emit(BaseResult.Success(rafflePushDataDao.deleteRafflePushDate(raffleId)))
    }.flowOn(Dispatchers.IO)

    /**
     * The token is read inside the flow here, so it is taken at collection time rather than at
     * call time.
     */
    fun getOnlineProductActiveList() = flow {
        val raffleUserToken = UserStore.getUserToken()
        try {
            emit(BaseResult.Loading(null))
            // A null token throws inside the try and is reported as Error with the parsed message,
            // or "Network Error" as the fallback.
            val response = magentoService.getRaffleOnlineList(raffleUserToken!!)
            response.body()?.let { apiResponse ->
                emit(BaseResult.Success(apiResponse.data))
            }

            // An error body is checked even after a successful emit; only 401 is reported
            response.errorBody()?.let {
                // For a non-401 error, Loading stays the last result the collector receives.
                errorHandler.parseError(response).apply {
                    if (code == 401) {
                        emit(BaseResult.RequireAuthorization(message))
                    }
                }
            }
        } catch (exception: Exception) {
            val message = errorHandler.parseError(exception).message ?: "Network Error"
            emit(BaseResult.Error(exception, message))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Answers whether a stored online request covers this product. The result is true when any
     * request's parentSku or productSku equals either the product SKU or the SKU of any of its
     * sizes. Example: a stored request with productSku "X-42" and a size list containing SKU
     * "X-42" gives true. Null or no stored requests give false.
     */
    fun getOnlineProductRequest(productSizes: List<ProductSize>, productSku: String) = flow {
        // There is no Loading and no try here, so a DAO exception propagates to the collector.
        val onlineRequests = onlineProductDao.getOnlineRequests()

        var status = false

        // The loops never stop early, and once status becomes true it stays true.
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

    /**
     * Null from the DAO is turned into an empty list, so Success always carries a non-null list.
     */
    fun getOnlineProductRequests() = flow {
        val onlineProducts = onlineProductDao.getOnlineRequests()
        if (onlineProducts.isNullOrEmpty())
            emit(BaseResult.Success(emptyList()))
        else
            emit(BaseResult.Success(onlineProducts))
    }.flowOn(Dispatchers.IO)

    /**
     * Resolves a raffle code to a RaffleItem and decides whether the user is already registered
     * for it. It loads cached stores, the raffle for the code and the user's own raffle list. Any
     * raffle in that list that is missing from the enrolled table gets inserted. The code's raffle
     * is then compared by raffleId against the list to pick the final result.
     */
    fun getRaffleActive(raffleCode: String): Flow<BaseResult<RaffleItem>> {
        val userToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // Stores are loaded before the network calls so that the matching store can be
                // attached to the mapped raffle.
                val stores = storeDao.getStores()

                // Both requests finish before either response is inspected. An exception in either
                // one, including one from a null token, ends in the catch with the configured
                // network error.
                val responseActive = magentoService.getRaffleListActiveFromList(raffleCode, userToken!!)
                val responseRaffleList = magentoService.getRaffleList(userToken!!)

                var itemActive: RaffleItem? = null

                responseActive.body()?.let {
                    // The requested code is kept on the response (codeForLoad) before mapping.
                    itemActive = RaffleItemMapper().apply(it.copy(codeForLoad = raffleCode))
                    // When several cached stores share the storeCode, the last one is used.
                    val newStore = stores?.lastOrNull { it.storeCode == itemActive?.storeCode }
                    newStore?.let {
                        val newStoreLocatorItem = storeToStoreLocatorItemsMapper(it)
                        itemActive?.store = newStoreLocatorItem
                    }
                }

                if (responseActive.errorBody() != null) {
                    val errorResponse = errorHandler.parseError(responseActive)

                    // A 401 emits RequireAuthorization but does not stop the flow, so the final
                    // Success or Error below is still emitted. A 401 on both calls yields two
                    // RequireAuthorization results.
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(message = errorResponse.message))
                    }
                }

                var itemList: List<RaffleItem>? = null
                responseRaffleList.body()?.let {
                    itemList = RaffleItemsMapper().apply(it)

                    // Already-enrolled raffles are read from the local table and matched by
                    // raffleId, and only list entries not yet present are inserted.
                    val oldList = raffleEnrolledDao.getRafflesEnrolled()?.map { raffleEnrolledToRaffleItem(it) }
                    val newList = itemList?.filterNot { newRaffle -> oldList?.any { it.raffleId == newRaffle.raffleId } ?: false }
                    newList?.let {
                        for (item in it) {
                            // Each new entry is stored with a request built from its own code and
                            // selected size; the instagram, uid and token fields are left blank.
                            val mappedEnrolledRaffle = onlineRaffleToRaffleEnrolledMapper(
                                RaffleCreateWithAttrRequest(
                                    code = item.code.orEmpty(),
                                    instagram = "",
                                    attribute = item.selectedSize ?: "",
                                    uid = "",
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

                // Every list entry with the same raffleId replaces itemActive, so the last match
                // wins. The Success emitted below then carries the list's copy instead of the
                // store-enriched one.
                var isRegistered = false
                itemList?.forEach {
                    if (it.raffleId == itemActive?.raffleId) {
                        isRegistered = true
                        itemActive = it
                    }
                }

                // There are three outcomes. If the raffle is not in the list but was resolved, the
                // result is Success. If nothing was resolved, the result is Error with the
                // invalid-code message. If the raffle is in the list, Success is followed by Error
                // with the already-registered message, so collectors must handle an Error that
                // arrives after a Success.
                if(!isRegistered) {
                    if (itemActive != null) {
                        emit(BaseResult.Success(itemActive!!))
                    } else {
                        emit(BaseResult.Error(null, raffleConfig.errorInvalidCode))
                    }
                } else {
                    // Already registered: emit the raffle, then report it as already registered
                    itemActive?.let { emit(BaseResult.Success(it)) }
                    emit(BaseResult.Error(null, raffleConfig.errorAlreadyRegistered))
                }
            } catch (t: Exception) {
                // The parsed error is discarded, and this catch always emits the configured
                // network error text.
                errorHandler.parseError(t)
                emit(BaseResult.Error(t, raffleConfig.networkError))
            }
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The token is read once when the method is called and captured by the flow. Loading is
     * emitted outside the try, so it is sent before any failure can occur. A body yields the
     * mapped list as Success, and an error body yields Error with the parsed message.
     */
    fun getRaffleArchiveList() = UserStore.getUserToken().let { token ->
        flow {
            emit(BaseResult.Loading(null))

            try {
                val result = magentoService.getRaffleArchiveList(token!!)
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
                val errorMessage = errorHandler.parseError(e).message ?: "Network Error"

                emit(BaseResult.Error(e, errorMessage))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * flowOn applies to everything upstream, so the DAO flow and the wrapper's work both run on
     * the IO dispatcher. The wrapper also receives this repository instance.
     */
    fun getRaffleEnrolledList() = RaffleRepositoryEnrolledMapFlow(raffleEnrolledDao.getRafflesEnrolledAsFlow(), this)
        .flowOn(Dispatchers.IO)

    /**
     * Builds the combined raffle list from three sources: stored online requests matched against
     * the remote online list, the remote raffle list, and raffles still valid in the local table.
     * Along the way it deletes expired and duplicated local raffle rows and inserts remote raffles
     * into the enrolled table. Errors from either remote call are parsed, but only a thrown
     * exception produces Error.
     */
    fun getRaffleListAsync(): Flow<BaseResult<List<RaffleItem>>> {
        val token = UserStore.getUserToken()

        return flow {
            try {
                emit(BaseResult.Loading(null))
                // data is filled in this order: online or sales-token items first, then remote
                // raffles, then local valid raffles that the server did not return.
                val data = mutableListOf<RaffleItem>()

                val salesTokens = salesTokenDao.getSalesTokens()

                // add online requests, labelled by the state of their online raffle
                val onlineRequests = onlineProductDao.getOnlineRequests()
                // The remote online list is requested only when at least one online request is
                // stored locally.
                if (!onlineRequests.isNullOrEmpty()) {
                    val onlineResponse = magentoService.getRaffleOnlineList(token!!)
                    onlineResponse.body()?.data?.let { items ->
                        if (items.isNotEmpty()) {
                            onlineRequests.forEach {
                                // Each stored request is paired with the first remote item that
                                // has the same productSku; requests with no match are left out of
                                // the result.
                                val item = items.firstOrNull { item ->
                                    item.productSku == it.productSku
                                }

                                if (item != null) {
                                    // The label is chosen as follows. For a finished remote
                                    // raffle, a request in the received or purchased state shows
                                    // winLabel, an expired one shows winExpiredLabel, and a
                                    // waiting or unknown one shows loserLabel. For any other
                                    // remote state, the remote labelStatus is shown.
                                    val itemLabel = when (item.state) {
                                        OnlineRaffleState.STATE_FINISHED -> {
                                            when (it.salesTokenState) {
                                                OnlineProductState.WAITING.state -> item.loserLabel
                                                OnlineProductState.SALES_TOKEN_RECEIVED.state -> item.winLabel
                                                OnlineProductState.SALES_TOKEN_EXPIRED.state -> item.winExpiredLabel
                                                OnlineProductState.SALES_TOKEN_PURCHASED.state -> item.winLabel
                                                else -> item.loserLabel
                                            }
                                        }
                                        else -> {
                                            item.labelStatus
                                        }
                                    }
                                    // A cached sales token for the same SKU turns the entry into a
                                    // SALES_TOKEN item. Its raffleId comes from the token, or is
                                    // -1 when that value is missing or not numeric. Its code and
                                    // token come from the sales token's sku and tokenForBuy.
                                    val salesToken = salesTokens?.firstOrNull { token -> token.configurableSKU == it.productSku }
                                    if (salesToken != null) {
                                        data.add(
                                            RaffleItem(
                                                raffleId = salesToken.raffleId?.toIntOrNull()
                                                    ?: -1,
                                                selectedSize = it.selectedSize,
                                                labelStatus = itemLabel,
                                                productName = it.title,
                                                raffleMode = RaffleMode.SALES_TOKEN,
                                                code = salesToken.sku,
                                                token = salesToken.tokenForBuy,
                                                imageLarge = it.image ?: ""
                                            )
                                        )
                                    } else {
                                        // Without a sales token, the entry is an ONLINE item keyed
                                        // by the stored request's id, with its release date
                                        // formatted for grouping.
                                        data.add(
                                            RaffleItem(
                                                raffleId = it.id,
                                                selectedSize = it.selectedSize,
                                                productName = it.title,
                                                releaseDateFormatted = it.dateRelease?.convertNewReleaseTimeForGroup(),
                                                raffleMode = RaffleMode.ONLINE,
                                                code = it.productSku,
                                                imageLarge = it.image ?: "",
                                                optionLabel = "Size: ",
                                                labelStatus = itemLabel
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The parsed error is not emitted; the method carries on to the local and
                    // remote raffle lists.
                    onlineResponse.errorBody()?.let {
                        errorHandler.parseError(onlineResponse)
                    }
                }

                val raffles =
                    raffleDao.getRafflesWithStore().map { raffleWithStoreToRaffleItem(it) }
                // Worked example of the expiry split, with now = 1000 ms. A raffle expiring at 900
                // counts as expired, and one expiring at 1100 counts as valid. A raffle with no
                // expiration date falls back to 1000, which is neither less nor greater than now,
                // so it is neither deleted nor shown. The same holds for a raffle whose expiration
                // equals now exactly.
                val currentTime = DateTime.now().millis
                val expiredRaffles = raffles.filter {
                    (it.expirationDateFormatted?.convertRaffleTimeToMs()
                        ?: currentTime) < currentTime
                }
                val validRaffles =
                    raffles.filter {
                        (it.expirationDateFormatted?.convertRaffleTimeToMs()
                            ?: currentTime) > currentTime
                    }


                // remove expired raffles
                expiredRaffles.forEach {
                    // Expired rows are deleted before the remote list is fetched, so they are gone
                    // even if that call later fails or throws.
                    it.raffleId?.toInt()?.let { it1 -> raffleDao.deleteRaffle(it1) }
                }


                // Reaching this call with a null token throws into the catch, and no partial list
                // is emitted.
                val response = magentoService.getRaffleList(token!!)

                response.body()?.let {
                    // Every remote raffle is set to USUAL mode, whatever mode the mapper produced.
                    val items = RaffleItemsMapper().apply(it).map {
                        it.copy(raffleMode = RaffleMode.USUAL)
                    }

                    data.addAll(items)


                    // stored valid raffles: drop the ones returned again, keep the others
                    validRaffles.forEach { validRaffle ->
                        val deletedValidRaffle =
                            items.lastOrNull { it.raffleId == validRaffle.raffleId }

                        // Local valid raffles are appended only inside this body branch, so an
                        // error response leaves them out of the result even though they were kept
                        // in the table.
                        if (deletedValidRaffle != null) {
                            validRaffle.raffleId?.toInt()?.let { it1 -> raffleDao.deleteRaffle(it1) }
                        } else {
                            data.add(validRaffle.copy(raffleMode = RaffleMode.USUAL))
                        }
                    }


                    // raffles already enrolled
                    val rafflesEnrolled =
                        raffleEnrolledDao.getRafflesEnrolled()
                            ?.map { raffleEnrolledToRaffleItem(it) } ?: listOf()

                    // insert not enrolled raffles
                    items.filter { raffleItem ->
                        rafflesEnrolled.find { raffleEnrolled ->
                            raffleEnrolled.raffleId == raffleItem.raffleId
                        } == null
                    }.forEach {
                        // Remote raffles missing from the enrolled table are inserted with the
                        // same blank-field request pattern used in getRaffleActive.
                        raffleEnrolledDao.insertRaffleEnrolled(
                            onlineRaffleToRaffleEnrolledMapper(
                                RaffleCreateWithAttrRequest(
                                    it.code.orEmpty(),
                                    "",
                                    it.selectedSize.orEmpty(),
                                    "",
                                    ""
                                ), it
                            )
                        )
                    }
                }

                // The error body is only parsed, and Success is still emitted below with whatever
                // was collected. That may be only the online items or an empty list.
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                }

                emit(BaseResult.Success(data))


            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    // Load sales token from cache by SKU
    fun loadActiveSalesToken(productSku: String): Flow<BaseResult<SalesToken>> = flow {
        // When several cached tokens share the SKU, the last one is returned. A null or empty
        // cache, or no match, completes the flow without emitting anything, so collectors receive
        // no result at all.
        val result = salesTokenDao.getSalesTokens()
            ?.takeIf { it.isNotEmpty() }
            ?.findLast { it.configurableSKU == productSku }
        result?.let { emit(BaseResult.Success(it)) }
    }.flowOn(Dispatchers.IO)

    // Load sales token from cache by Raffle ID
    fun loadActiveSalesTokenByRaffleId(raffleId: String): Flow<BaseResult<SalesToken>> = flow {
        // Matching on raffleId is case-sensitive, and as above, no match means the flow completes
        // with no emission.
        val result = salesTokenDao.getSalesTokens()
            ?.takeIf { it.isNotEmpty() }
            ?.findLast { it.raffleId.equals(raffleId, ignoreCase = false) }
        result?.let { emit(BaseResult.Success(it)) }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the page body, or null on an error response or any exception, including one from a
     * missing token. The error body is parsed, but its message is not passed back, so callers see
     * only null on failure.
     */
    suspend fun loadRaffleArchiveFull(page: Int, pageSize: Int): RaffleItemPageDTO? {
        val userToken = UserStore.getUserToken()
        return try {
            val response = magentoService.getRaffleArchiveNew(
                bearerToken = userToken!!,
                page = page,
                pageCount = pageSize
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
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getRaffleArchiveNew(
                    bearerToken = token!!,
                    page = page,
                    pageCount = pageSize
                )
                response.body()?.let { emit(BaseResult.Success(it)) }
                if (response.errorBody() != null) {
                    val message = errorHandler.parseError(response).message
                    emit(BaseResult.Error(null, message))
                }
            } catch (e: Exception) {
                // This catch uses the exception's own message instead of the errorHandler parse
                // that the other flows use.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only a 401 error body produces a result (RequireAuthorization). Any other error body leaves
     * Loading as the last emission.
     */
    fun loadRaffleById(raffleId: Int): Flow<BaseResult<RaffleItem?>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getRaffleById(token!!, raffleId)
                response.body()?.let {
                    emit(BaseResult.Success(RaffleItemMapper().apply(it)))
                }
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        if (it.code == 401) {
                            emit(BaseResult.RequireAuthorization(it.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Null from the DAO becomes an empty list. The Success payload is typed List<*>, so its
     * elements carry no type at this level.
     */
    fun loadRafflePushData(): Flow<BaseResult<List<*>>> {
        return flow<BaseResult<List<*>>> {
            emit(BaseResult.Loading(null))
            emit(BaseResult.Success(rafflePushDataDao.getRafflePushData() ?: listOf()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Registers the user for an online product. When a body arrives, it records a local
     * OnlineProduct request, which getOnlineProductRequest and the online part of
     * getRaffleListAsync later read.
     */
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
                    // WAITING. Its code holds the raffle code and its productSku the size SKU.
                    onlineProductDao.insertOnlineRequest(OnlineProduct(
                        title = productItem.name,
                        productSku = sizeSku,
                        selectedSize = size,
                        code = raffleCode,
                        dateRelease = productItem.productRaffleOptions?.startDate,
                        parentSku = productItem.sku,
                        brand = productItem.brand,
                        image = productItem.imageMedium,
                        salesTokenState = OnlineProductState.WAITING.state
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
                // Success with an empty payload follows whether or not a body arrived. A 401
                // therefore yields RequireAuthorization and then Success, and any other error body
                // yields only Success.
                emit(BaseResult.Success(""))
            } catch (e: Exception) {
                emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Works as a presence check: Success when the enrolled table has rows, otherwise Error
     * wrapping a new Exception. No flowOn is applied, so the DAO query runs in the collector's
     * context.
     */
    fun getEnrolledRaffleList():
            Flow<BaseResult<String>> = flow {
        raffleEnrolledDao.getRafflesEnrolled().let {
            if (it.isNotEmpty()) emit(BaseResult.Success(""))
            else {
                emit(BaseResult.Error(Exception(), ""))
            }
        }
    }

    /**
     * Registers for an in-store raffle and, when a body arrives, mirrors it locally. The raffle's
     * store, a raffle row and an enrolled row are all written from the same request and item, and
     * then a registration event is logged.
     */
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
                    // The store row is written only when the item carries a store, and it is
                    // mapped back from the store-locator form before insertion.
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

                    analyticsHelper.logRegisterRaffle(raffleCode, raffleItem.raffleId)

                }
                // Any error body is logged as a registration issue with the parsed error, and only
                // a 401 also emits RequireAuthorization.
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401)
                        emit(BaseResult.RequireAuthorization(error.message))
                    analyticsHelper.logRegisterIssueRaffle(raffleCode, error, raffleItem.raffleId)
                }
                // As in registerProductOnline, Success follows whatever the response was, so the
                // collector sees Success even after an error body.
                emit(BaseResult.Success(""))
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the count the DAO returns, with no Loading and no flowOn, so the delete runs in the
     * collector's context.
     */
    fun removeAllEnrolledRaffles(): Flow<BaseResult<Int>> = flow {
        val deletedRaffles = raffleEnrolledDao.deleteAllRafflesEnrolled()
        emit(BaseResult.Success(deletedRaffles))
    }

    /**
     * Follows the same pattern for the stored online requests, emitting the DAO's deletion count
     * in the collector's context.
     */
    fun removeAllProductRequest(): Flow<BaseResult<Int>> = flow {
        val deletedRaffles = onlineProductDao.deleteAllRequests()
        emit(BaseResult.Success(deletedRaffles))
    }

    /**
     * online product
     * */



     fun removeProductRequest(onlineProduct: OnlineProduct): Flow<BaseResult<Int>> {
        // Deletes by the request's id and emits the DAO result, running in the collector's
        // context.
        return flow {
            emit(BaseResult.Success(onlineProductDao.deleteRequest(onlineProduct.id)))
        }
    }

    /*
    *
    * raffle push data insert
    * */
     suspend fun saveRafflePushData(data: RafflePushData) {
        // Runs in the caller's coroutine context, since no dispatcher switch is applied here.
        rafflePushDataDao.insertRafflePushDate(data)
    }



     /**
      * The server request uses raffle.id, falling back to 0 when it is null, while the local rows
      * are removed by raffleId, so the two fields are used separately.
      */
     fun unregisteredInRaffleById(raffle: RaffleItem): Flow<BaseResult<Boolean>> {
        val token = UserStore.getUserToken()
        return flow<BaseResult<Boolean>> {
            try {
                this.emit(
                    BaseResult.Loading(null)
                )
                val response = magentoService.unregisterInRaffleById(token!!, raffle.id?.toInt() ?: 0)
                val result = response.body()
                // Success and the removal analytics happen only when a body is present; an error
                // body is parsed but emits nothing.
                if (result != null) {
                    emit(BaseResult.Success(result))
                    analyticsHelper.eventRaffleRemoved()
                    analyticsHelper.logCancelRaffle(raffle.code ?: "", raffle.raffleId ?: 0)

                }
                response.errorBody()?.let {
                    errorHandler.parseError(response)
                }
                // Local raffle and enrolled rows are deleted after any response that did not
                // throw, including one with an error body. Only an exception skips this step.
                raffle.raffleId?.let {
                    raffleDao.deleteRaffle(it)
                    raffleEnrolledDao.deleteRaffleEnrolled(it)
                }
            } catch (throwable: Exception) {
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
