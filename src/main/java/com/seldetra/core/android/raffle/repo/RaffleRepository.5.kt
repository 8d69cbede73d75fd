package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.extenstion.convertNewReleaseTimeForGroup
import com.seldetra.core.android.common.extenstion.convertRaffleTimeToMs
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RaffleMode
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.raffleWithStoreToRaffleItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

class RaffleRepository(
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val onlineProductDao: OnlineProductDao,
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    fun getRaffleListAsync(): Flow<BaseResult<List<RaffleItem>>> {
        // The token is read when this method is called, not when the flow is collected, so a later
        // login or logout does not change it.
        val token = UserStore.getUserToken()

        return flow {
            try {
                // Collectors always get Loading before Success or Error.
                emit(BaseResult.Loading(null))
                val data = mutableListOf<RaffleItem>()

                val salesTokens = salesTokenDao.getSalesTokens()

                // add online requests, labelled by the state of their online raffle
                val onlineRequests = onlineProductDao.getOnlineRequests()
                // The online list is only requested when at least one online request is stored
                // locally.
                if (!onlineRequests.isNullOrEmpty()) {
                    val onlineResponse = magentoService.getRaffleOnlineList(token!!)
                    onlineResponse.body()?.data?.let { items ->
                        if (items.isNotEmpty()) {
                            onlineRequests.forEach {
                                // A stored online request with no SKU match in the server list is
                                // left out of the result.
                                val item = items.firstOrNull { item ->
                                    item.productSku == it.productSku
                                }

                                if (item != null) {
                                    // A finished raffle is labelled by the local sales token
                                    // state, and any state not listed falls back to the loser
                                    // label. Any other raffle state uses the server's label as is.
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
                                    // Sales tokens are matched by configurableSKU against the
                                    // request's productSku. A match turns the row into a
                                    // SALES_TOKEN item, with raffleId -1 when the token's id does
                                    // not parse as a number.
                                    val salesToken = salesTokens?.firstOrNull { token -> token.configurableSKU == it.productSku }
                                    if (salesToken != null) {
                                        data.add(
                                            RaffleItem(
                                                raffleId = salesToken.raffleId?.toLongOrNull()
                                                    ?: -1L,
                                                productSize = it.selectedSize,
                                                statusLabel = itemLabel,
                                                productName = it.title,
                                                mode = RaffleMode.SALES_TOKEN,
                                                code = salesToken.sku,
                                                certificationBuy = salesToken.tokenForBuy,
                                                imageUrl = it.image ?: "",
                                                brand = it.image ?: ""
                                            )
                                        )
                                    } else {
                                        data.add(
                                            RaffleItem(
                                                raffleId = it.id,
                                                productSize = it.selectedSize,
                                                productName = it.title,
                                                primaryLabelDate = it.dateRelease?.convertNewReleaseTimeForGroup(),
                                                mode = RaffleMode.ONLINE,
                                                code = it.productSku,
                                                imageUrl = it.image ?: "",
                                                brand = it.image ?: "",
                                                secondaryLabel = "Size: ",
                                                statusLabel = itemLabel
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The parsed error is not used, so an error response here still ends in
                    // Success with whatever has been gathered.
                    onlineResponse.errorBody()?.let {
                        errorHandler.parseError(onlineResponse)
                    }
                }

                val raffles =
                    raffleDao.getRafflesWithStore().map { raffleWithStoreToRaffleItem(it) }
                val currentTime = DateTime.now().millis
                // A missing expiration date becomes currentTime. Such raffles, and any expiring
                // exactly now, fall into neither list, so they are neither deleted nor shown.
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
                    // Expired raffles are deleted before the second network call, so they are
                    // removed even if that call fails.
                    it.raffleId?.toInt()?.let { it1 -> raffleDao.deleteRaffle(it1) }
                }


                // A null token throws here or at the online call. The catch below turns that into
                // an Error result.
                val response = magentoService.getRaffleList(token!!)

                response.body()?.let {
                    val items = RaffleItemsMapper().apply(it).map {
                        // Server raffles are always shown in USUAL mode, whatever the mapper set.
                        it.copy(mode = RaffleMode.USUAL)
                    }

                    // Result order is online items, then server raffles, then stored raffles the
                    // server did not return.
                    data.addAll(items)


                    // stored valid raffles: drop the ones returned again, keep the others
                    validRaffles.forEach { validRaffle ->
                        val deletedValidRaffle =
                            items.lastOrNull { it.raffleId == validRaffle.raffleId }

                        // A stored raffle that the server returned again is deleted locally, so it
                        // is not listed twice. Otherwise the stored copy is kept and shown.
                        if (deletedValidRaffle != null) {
                            validRaffle.raffleId?.toInt()?.let { it1 -> raffleDao.deleteRaffle(it1) }
                        } else {
                            data.add(validRaffle.copy(mode = RaffleMode.USUAL))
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
                        // Every server raffle not already in the enrolled table is inserted, with
                        // empty strings for the fields this code does not have.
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

                response.errorBody()?.let {
                    errorHandler.parseError(response)
                }

                emit(BaseResult.Success(data))


            } catch (e: Exception) {
                // Any exception, including one from a DAO, ends in a single Error with "Network
                // Error" as the fallback message.
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

}
