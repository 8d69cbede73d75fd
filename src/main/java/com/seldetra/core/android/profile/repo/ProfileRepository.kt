/*
 * Wraps the account, newsletter, loyalty, reward history and raffle calls of MagentoService in
 * cold flows, and exposes two locally stored profile streams from UserDao. Each network flow emits
 * Loading first, runs on Dispatchers.IO and reports through BaseResult. A response body is mapped
 * to Success, and an error body is passed to ErrorHandler and becomes Error, RequireAuthorization
 * or a fallback value. The user token is taken from UserStore when the function is called. The two
 * profile calls also write the fetched profile to UserDao and copy its fields into UserStore
 * before emitting.
 */
package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.base_ui.mapper.RewardsPointHistoryMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUserCustomerParam
import com.seldetra.core.android.profile.model.MagentoUserRequest
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.raffle.model.UserProfile
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Every request is authenticated with the token from the shared UserStore singleton, not with
 * constructor state. A flow therefore depends on whoever signed in last before it was built.
 */
class ProfileRepository(
    internal val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    internal val errorHandler: ErrorHandler,
    internal val userDao: UserDao,
    internal val analyticsHelper: AnalyticsHelper,
) : Repository {
    /**
     * The token is read once, when this function is called, not when the flow is collected, so a
     * flow built before sign-in keeps the token from that moment. A null token makes `token!!`
     * throw inside the try, and that ends as Error like any other failure.
     */
    fun subscribeToNewsLetter() = UserStore.getUserToken().let { token ->
        flow {
            try {
                // Loading is always the first value, so a collector can show progress before the
                // network call suspends.
                emit(BaseResult.Loading(null))
                val response = magentoService.subscribeToNewsLetter(token!!)

                // The body check and the error-body check are independent. A response with neither
                // emits nothing after Loading, and one with both would emit Success followed by
                // Error.
                val subscribeNewsLetterResponse = response.body()
                subscribeNewsLetterResponse?.let {
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    // When the parsed error has no message, the text falls back to "Network
                    // Error". The wrapped Exception then carries a null message.
                    emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The uid and delay are captured at call time, like the token in the other functions, so a
     * retry built later picks up fresh values. The work itself is handed to
     * activateLoyaltyCardFlow with this flow's collector.
     */
    fun activateLoyaltyCard(isRetry: Boolean = false): Flow<BaseResult<LoyaltyCardStatus>> {
        val uid = UserStore.getUserToken()
        // The stored delay is multiplied by 1000 as a Long, so a stored 5 becomes 5000.
        val activationDelay = 1000L * UserStore.getLoyaltyActivationDelay()
        return flow {
            activateLoyaltyCardFlow(isRetry, uid, activationDelay, this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same Loading, Success and Error sequence as subscribeToNewsLetter, calling the unsubscribe
     * endpoint. A null token ends in Error through the catch block.
     */
    fun unsubscribeToNewsLetter() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.unsubscribeToNewLetter(token!!)

                val unsubscribeNewsLetterResponse = response.body()
                unsubscribeNewsLetterResponse?.let {
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other calls, this one needs no signed-in user. When UserStore.checkUser() is
     * false the token is passed as null, and the lookup goes by email alone.
     */
    fun getSubscribeToNewsLetterStatus(email: String) =
        (if (UserStore.checkUser()) UserStore.getUserToken() else null).let { token ->
            flow {
                try {
                    emit(BaseResult.Loading(null))
                    // After Loading, a second value, Success(LOADING), is emitted, so the
                    // subscription state itself shows progress. Collectors receive both before any
                    // result.
                    emit(BaseResult.Success(SubscribeStatus.LOADING))
                    val response = magentoService.getSubscribeToNewsLetterStatus(token, email)

                    val subscribeNewsLetterStatus = response.body()
                    subscribeNewsLetterStatus?.let {
                        // The three-way check on a nullable Boolean maps true to SUBSCRIBED, false
                        // to UNSUBSCRIBED, and a missing field to DEFAULT.
                        if (it.subscribed == true) {
                            emit(BaseResult.Success(SubscribeStatus.SUBSCRIBED))
                        } else if (it.subscribed == false) {
                            emit(BaseResult.Success(SubscribeStatus.UNSUBSCRIBED))
                        } else {
                            emit(BaseResult.Success(SubscribeStatus.DEFAULT))
                        }
                    }

                    if (response.errorBody() != null) {
                        errorHandler.parseError(response)
                        // Failures never produce BaseResult.Error here; both the error body and
                        // any exception become Success(ERROR). The parsed error is discarded.
                        emit(BaseResult.Success(SubscribeStatus.ERROR))
                    }
                } catch (e: Exception) {
                    emit(BaseResult.Success(SubscribeStatus.ERROR))
                }
            }.flowOn(Dispatchers.IO)
        }

    /**
     * Deletion is the one call that tells errors apart in the error body: code 401 asks for
     * re-authorization, and every other code becomes Error.
     */
    fun deleteUserAccount() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.deleteUserAccount(token!!)

                val deleteUserAccountResponse = response.body()
                deleteUserAccountResponse?.let {
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    // A 401 emits RequireAuthorization with the parsed message, so the UI can send
                    // the user to sign in again instead of showing a generic failure.
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    } else {
                        emit(BaseResult.Error(Exception(error.message), error.message ?: "Network Error"))
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * On success, the profile is persisted in three places in a fixed order: the UserDao row, then
     * the UserStore fields, then the emitted MagentoUser. A collector that reacts to Success can
     * therefore read UserStore and already see the new values.
     */
    fun getProfileInformation() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getProfileInformation(token!!)

                val magentoUserDTO = response.body()
                magentoUserDTO?.let {
                    val magentoUser = MagentoUserMapper().apply(it)
                    // A missing email is stored as an empty string, because UserProfile takes the
                    // email first and apparently requires a non-null value.
                    // loadSaveUserProfileAsFlow looks rows up by that same email.
                    val userProfile = UserProfile(
                        magentoUser.email ?: "",
                        magentoUser.id,
                        magentoUser.lastName,
                        magentoUser.firstName,
                        magentoUser.uid,
                        magentoUser.loyaltyCardActive,
                    )
                    // withContext wraps only the DAO insert, and emit stays outside it. Emitting
                    // from a different context inside a flow builder would break the flow's
                    // context rule and throw.
                    withContext(Dispatchers.IO) {
                        userDao.insertUserProfile(userProfile)
                    }

                    UserStore.setUserEmail(magentoUser.email)
                    UserStore.setMyStoreCode(magentoUser.myStoreCode)
                    UserStore.setUserLastName(magentoUser.lastName)
                    UserStore.setUserFirstName(magentoUser.firstName)
                    UserStore.setUserUID(magentoUser.uid)
                    UserStore.setUserRewardsPointBalance(magentoUser.rewardPointBalanceText)
                    UserStore.setUserRewardsCurrency(magentoUser.rewardCurrencyAmountText)
                    UserStore.setUserLoyaltyActivated(magentoUser.loyaltyCardActive)
                    // A null id is stored as "0", so UserStore always holds some id after a
                    // successful fetch.
                    UserStore.setUserId(magentoUser.id ?: "0")
                    UserStore.setGreenRewardsUserStatus(magentoUser.greenRewardsStatus)
                    UserStore.setSunbitUserStatus(magentoUser.sunbitEnabled)
                    emit(BaseResult.Success(magentoUser))
                }

                // Only code 401 leads to an emission from the error body here. The parsed error is
                // used for nothing else.
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The request object is built once, outside the flow. Every collection of the returned flow
     * sends the same first name, last name and email.
     */
    fun saveProfileInformation(firstName: String, lastName: String, email: String) =
        UserStore.getUserToken().let { token ->
            val magentoUserCustomer =
                MagentoUserCustomerParam(email, firstName, lastName)
            val updateUserRequestDTO = MagentoUserRequest(magentoUserCustomer)

            flow {
                try {
                    emit(BaseResult.Loading(null))

                    val response =
                        magentoService.saveProfileInformation(
                            token!!,
                            updateUserRequestDTO
                        )

                    val magentoUserDTO = response.body()
                    // The server's reply, not the submitted values, is what gets written to
                    // UserDao and UserStore. Fields the server changes or fills in, such as reward
                    // balances, are refreshed as well.
                    magentoUserDTO?.let {
                        val magentoUser = MagentoUserMapper().apply(it)
                        val userProfile = UserProfile(
                            magentoUser.email ?: "",
                            magentoUser.id,
                            magentoUser.lastName,
                            magentoUser.firstName,
                            magentoUser.uid,
                            magentoUser.loyaltyCardActive,
                        )
                        withContext(Dispatchers.IO) {
                            userDao.insertUserProfile(userProfile)
                        }
                        UserStore.setUserEmail(magentoUser.email)
                        UserStore.setMyStoreCode(magentoUser.myStoreCode)
                        UserStore.setUserLastName(magentoUser.lastName)
                        UserStore.setUserFirstName(magentoUser.firstName)
                        UserStore.setUserUID(magentoUser.uid)
                        UserStore.setUserRewardsPointBalance(magentoUser.rewardPointBalanceText)
                        UserStore.setUserRewardsCurrency(magentoUser.rewardCurrencyAmountText)
                        UserStore.setUserLoyaltyActivated(magentoUser.loyaltyCardActive)
                        UserStore.setUserId(magentoUser.id ?: "0")
                        UserStore.setGreenRewardsUserStatus(magentoUser.greenRewardsStatus)
                        UserStore.setSunbitUserStatus(magentoUser.sunbitEnabled)
                        emit(BaseResult.Success(magentoUser))
                    }

                    if (response.errorBody() != null) {
                        val error = errorHandler.parseError(response)
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        }
                    }
                } catch (e: Exception) {
                    val error = errorHandler.parseError(e)
                    emit(BaseResult.Error(e, error.message ?: "Network Error"))
                }
            }.flowOn(Dispatchers.IO)
        }

    /**
     * distinctUntilChanged drops consecutive equal rows. Repeated database notifications that
     * leave the profile unchanged do not reach collectors again.
     */
    fun loadSaveUserProfileAsFlow(email: String) =
        userDao.getUserProfileAsFlow(email).distinctUntilChanged()

    /**
     * Reward, green reward and Sunbit history all go through RewardsPointHistoryMapper, so the
     * three endpoints share one result type and differ only in the service call.
     */
    fun getRewardHistory() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getRewardHistory(token!!)

                val rewardsHistoryResponse = response.body()
                rewardsHistoryResponse?.let {
                    // A new mapper instance is created for each response; no mapper state is
                    // shared between calls.
                    val rewardsHistory = RewardsPointHistoryMapper().apply(it)
                    emit(BaseResult.Success(rewardsHistory))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same flow shape as getRewardHistory, calling the green point endpoint.
     */
    fun getGreenRewardsHistory() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getGreenPointHistory(token!!)

                val greenRewardsHistoryResponse = response.body()
                greenRewardsHistoryResponse?.let {
                    val rewardsHistory = RewardsPointHistoryMapper().apply(it)
                    emit(BaseResult.Success(rewardsHistory))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The flow emits Success on every path after Loading, never Error or RequireAuthorization, so
     * collectors only have to handle a Boolean.
     */
    fun checkUserHaveActiveRaffle() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))

                val response =
                    magentoService.checkUserHaveActiveRaffle(token!!)

                val userActiveRaffleDTO = response.body()
                // A null activeRaffles field counts as no active raffle, because only an explicit
                // true makes the result false.
                userActiveRaffleDTO?.let {
                    // true means the user has no active raffle
                    emit(BaseResult.Success(it.activeRaffles != true))
                }

                if (response.errorBody() != null) {
                    errorHandler.parseError(response)
                    // A failed check falls back to true, the value that means no active raffle.
                    emit(BaseResult.Success(true))
                }
            } catch (e: Exception) {
                errorHandler.parseError(e)
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same flow shape as getRewardHistory, calling the Sunbit history endpoint and reusing the
     * rewards mapper.
     */
    fun getSunbitHistory() = UserStore.getUserToken().let { token ->
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getSunbitHistory(token!!)

                val sunbitHistoryResponse = response.body()
                sunbitHistoryResponse?.let {
                    val rewardsHistory = RewardsPointHistoryMapper().apply(it)
                    emit(BaseResult.Success(rewardsHistory))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads seller rows by email from UserDao and, like loadSaveUserProfileAsFlow, suppresses
     * consecutive duplicate values.
     */
    fun loadSellerProfileAsFlow(email: String) =
        userDao.getSellerProfileAsFlow(email).distinctUntilChanged()
}
