/*
 * Wraps the Magento account calls (email login, password change and reset, Google and Facebook
 * token exchange, and sign-up) as cold flows of BaseResult that run on the IO dispatcher. Each
 * flow emits Loading first, then Success when the Retrofit response has a body, or Error when it
 * has an error body or a call throws, with ErrorHandler turning either case into a message. Only
 * the email login writes session state: on an accepted login it stores the token and the mapped
 * profile in UserStore, logs an analytics event and can subscribe to the newsletter with the
 * just-stored token. changeUserPassword reads that stored token, so it depends on an earlier
 * successful login.
 */
package com.seldetra.core.android.auth

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.seldetra.core.android.common.network.model.profile.JWTTokenParam
import com.seldetra.core.android.common.network.model.profile.LoginPassParam
import com.seldetra.core.android.common.network.model.profile.MagentoLoginParam
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest
import com.seldetra.core.android.common.network.model.profile.SocialTokenParam
import com.seldetra.core.android.common.network.model.profile.UserChangePasswordParam
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Holds no mutable state of its own; session data lives in the shared UserStore, which
 * getUserToken writes and changeUserPassword reads.
 */
class LoginRepository
constructor(
        private val magentoService: MagentoService,
        private val errorHandler: ErrorHandler,
        private val analyticsHelper: AnalyticsHelper,
) : Repository {

    // Emits Loading, then one outcome per response: a body goes to the error-code switch, an error
    // body becomes a parsed Error, and an exception becomes an Error that carries it. A response
    // with neither body nor error body ends the flow after Loading. needNewsletterSubscription
    // defaults to false, so callers must opt in to the extra call.
    fun getUserToken(
            userName: String,
            password: String,
            needNewsletterSubscription: Boolean = false,
    ): Flow<BaseResult<MagentoTokenDTO>> =
            flow {
                        // Built inside the flow block, so nothing is sent until collection, and
                        // each collection sends a fresh request.
                        val loginParam = LoginPassParam(userName, password)
                        try {
                            emit(BaseResult.Loading())
                            val tokenResponse = magentoService.getCustomerToken(loginParam)
                            // Retrofit gives a body only for a successful response and an error
                            // body only otherwise, so this block and the errorBody block below
                            // never both emit for one response.
                            tokenResponse.body()?.let { tokenBody ->
                                when (tokenBody.error) {
                                    // the only code that means the login was accepted
                                    Constant.AuthentificationConstant.ERROR_CODE_ALL_OK -> {
                                        // The token is saved before customerData is checked, so it
                                        // stays in UserStore even when the missing-profile branch
                                        // below emits an error.
                                        UserStore.setUserToken(tokenBody.token)
                                        val mapper = MagentoUserMapper()
                                        // A token body without customerData falls through to the
                                        // run block and gets the same credentials message as a
                                        // rejected login.
                                        tokenBody.customerData?.let { customerData ->
                                            val magentoUser: MagentoUser = mapper.apply(customerData)
                                            // These writes finish before Success is emitted, so a
                                            // collector reacting to Success finds the profile
                                            // already in UserStore.
                                            magentoUser.apply {
                                                UserStore.setUserEmail(email)
                                                UserStore.setMyStoreCode(myStoreCode)
                                                UserStore.setUserLastName(lastName)
                                                UserStore.setUserFirstName(firstName)
                                                UserStore.setUserUID(uid)
                                                UserStore.setUserRewardsPointBalance(rewardPointBalanceText)
                                                UserStore.setUserRewardsCurrency(rewardCurrencyAmountText)
                                                UserStore.setUserLoyaltyActivated(loyaltyCardActive)
                                                UserStore.setUserId(id)
                                                UserStore.setGreenRewardsUserStatus(greenRewardsStatus)
                                                UserStore.setSunbitUserStatus(sunbitEnabled)
                                            }

                                            // Logged only on this accepted-login path, never for
                                            // rejected attempts.
                                            analyticsHelper.eventLogInEmailAndPass(
                                                    true,
                                                    magentoUser.email,
                                            )

                                            // Runs after the token is stored, because the
                                            // subscription call reads it back from UserStore
                                            // rather than from tokenBody.
                                            if (needNewsletterSubscription) {
                                                val subscribeToModuleResponse: Response<*> =
                                                        magentoService.subscribeToNewsLetter(
                                                                UserStore.getUserToken()!!
                                                        )

                                                // The parsed subscription error is not emitted, so
                                                // the login still ends with Success whatever the
                                                // newsletter outcome.
                                                if (subscribeToModuleResponse.errorBody() !=
                                                                null
                                                ) {
                                                    errorHandler.parseError(
                                                            subscribeToModuleResponse
                                                    )
                                                }
                                            }

                                            // Emits the raw token DTO, not the mapped MagentoUser;
                                            // the profile reaches callers through UserStore.
                                            emit(BaseResult.Success(tokenBody))
                                        }
                                                ?: run {
                                                    emit(
                                                            BaseResult.Error(
                                                                    message =
                                                                            "Incorrect email or password. Please check your credentials."
                                                            ))
                                                }
                                    }
                                    // Gets the same message as every other non-OK code; it differs
                                    // from else only in being listed on its own.
                                    1004 -> {
                                        emit(
                                                BaseResult.Error(
                                                        message =
                                                                "Incorrect email or password. Please check your credentials."
                                                        ))
                                    }
                                    else -> {
                                        emit(
                                                BaseResult.Error(
                                                        message =
                                                                "Incorrect email or password. Please check your credentials."
                                                        ))
                                    }
                                }
                            }

                            // The message comes from ErrorHandler, and an empty string is emitted
                            // if it yields none.
                            tokenResponse.errorBody()?.run {
                                emit(
                                        BaseResult.Error(
                                                message = errorHandler.parseError(tokenResponse).message
                                                        ?: ""
                                        )
                                )
                            }
                        } catch (e: Exception) {
                            // Exceptions from the request, the mapping and the store writes all
                            // end here; the message falls back to "Network Error", and the
                            // exception is passed on to the collector.
                            emit(
                                    BaseResult.Error(
                                            message = errorHandler.parseError(e).message
                                                    ?: "Network Error",
                                            exception = e,
                                    )
                            )
                        }
                    }
                    .flowOn(Dispatchers.IO)

    fun changeUserPassword(
            currentPassword: String,
            newPassword: String,
    ): Flow<BaseResult<Boolean>> {
        // Unlike the login flow, the parameter and the token are captured when this method is
        // called, not when the flow is collected, so a token stored in between is not used.
        val userParam = UserChangePasswordParam(currentPassword, newPassword)
        // Needs a prior successful getUserToken; with no stored token the assertion inside the
        // flow throws and the catch block reports it as an Error.
        val userToken = UserStore.getUserToken()

        return flow {
                    try {
                        emit(BaseResult.Loading())
                        val resultMagentoUserDTO =
                                magentoService.changeUserPassword(userToken!!, userParam)
                        // Emits whatever Boolean the body holds, so a false from the server still
                        // arrives as Success.
                        resultMagentoUserDTO.body()?.run { emit(BaseResult.Success(this)) }

                        resultMagentoUserDTO.errorBody()?.run {
                            emit(
                                    BaseResult.Error(
                                            message = errorHandler.parseError(resultMagentoUserDTO).message ?: ""
                                    )
                            )
                        }
                    } catch (e: Exception) {
                        val errorResult = errorHandler.parseError(e)
                        emit(
                                BaseResult.Error(
                                        message = errorResult.message ?: "Network Error",
                                        exception = e,
                                )
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
    }

    // Exchanges a Google token for a Magento token; unlike the email login it stores nothing in
    // UserStore and logs no analytics, leaving that to the caller.
    fun getJWTTokenGoogle(
            param: JWTTokenParam,
    ): Flow<BaseResult<MagentoTokenDTO>> =
            flow {
                        try {
                            emit(BaseResult.Loading())
                            val responseMagentoUserDTO =
                                    magentoService.getTokenByGoogle(param)
                            val resultMagentoUserDTO = responseMagentoUserDTO.body()
                            // The DTO is passed on unchanged, with no check of its error field as
                            // getUserToken does.
                            resultMagentoUserDTO?.run { emit(BaseResult.Success(this)) }

                            responseMagentoUserDTO.errorBody()?.run {
                                emit(
                                        BaseResult.Error(
                                                message =
                                                        errorHandler.parseError(responseMagentoUserDTO)
                                                                .message
                                                                ?: ""
                                        )
                                )
                            }
                        } catch (e: Exception) {
                            emit(
                                    BaseResult.Error(
                                            message = errorHandler.parseError(e).message
                                                    ?: "Network Error",
                                            exception = e,
                                    )
                            )
                        }
                    }
                    .flowOn(Dispatchers.IO)

    // Same flow shape as getJWTTokenGoogle, but it calls the Facebook endpoint with a
    // SocialTokenParam and also leaves the session untouched.
    fun getMagentoFacebookToken(
            param: SocialTokenParam,
    ): Flow<BaseResult<MagentoTokenDTO>> =
            flow {
                        try {
                            emit(BaseResult.Loading())
                            val responseMagentoUserDTO =
                                    magentoService.getTokenByFacebook(param)
                            val resultMagentoUserDTO = responseMagentoUserDTO.body()
                            resultMagentoUserDTO?.run { emit(BaseResult.Success(this)) }

                            responseMagentoUserDTO.errorBody()?.run {
                                emit(
                                        BaseResult.Error(
                                                message =
                                                        errorHandler.parseError(responseMagentoUserDTO)
                                                                .message
                                                                ?: ""
                                        )
                                )
                            }
                        } catch (e: Exception) {
                            emit(
                                    BaseResult.Error(
                                            message = errorHandler.parseError(e).message
                                                    ?: "Network Error",
                                            exception = e,
                                    )
                            )
                        }
                    }
                    .flowOn(Dispatchers.IO)

    // The request object is built eagerly when this is called, and no user token is sent, so it
    // works without a prior login.
    fun resetUserPassword(email: String): Flow<BaseResult<Boolean>> {
        // The second argument is a fixed literal sent unchanged on every call.
        val reset =
                PasswordResetRequest(
                        email,
                        "email_reset",
                )

        return flow {
                    try {
                        emit(BaseResult.Loading())
                        val resultMagentoUserDTO = magentoService.resetPassword(reset)
                        resultMagentoUserDTO.body()?.run { emit(BaseResult.Success(this)) }

                        resultMagentoUserDTO.errorBody()?.run {
                            emit(
                                    BaseResult.Error(
                                            message = errorHandler.parseError(resultMagentoUserDTO).message ?: ""
                                    )
                            )
                        }
                    } catch (e: Exception) {
                        val errorResult = errorHandler.parseError(e)
                        emit(
                                BaseResult.Error(
                                        message = errorResult.message ?: "Network Error",
                                        exception = e,
                                )
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
    }

    // Registers an account and emits the mapped MagentoUser; it writes nothing to UserStore, so a
    // session still needs a separate getUserToken call.
    fun signUp(
            firstName: String,
            lastName: String,
            email: String,
            password: String,
    ): Flow<BaseResult<MagentoUser>> {
        // The password travels beside the customer data in MagentoLoginParam, not inside
        // CustomerRequest.
        val customer = CustomerRequest(email, firstName, lastName)
        val magentoUserParam = MagentoLoginParam(customer, password)

        return flow {
                    try {
                        emit(BaseResult.Loading())
                        val magentoUserDTOResponse = magentoService.signUp(magentoUserParam)
                        val magentoUserDTO = magentoUserDTOResponse.body()
                        magentoUserDTO?.apply {
                            // Inside apply, this.email is the DTO's email, not the email
                            // parameter; the event fires before mapping, so it is logged even if
                            // the mapping then throws.
                            analyticsHelper.eventSignUpEmailAndPass(true, this.email)

                            // Collectors receive the mapped user, not the DTO; a new mapper is
                            // made per call, as in getUserToken.
                            val magentoUser = MagentoUserMapper().apply(magentoUserDTO)
                            emit(BaseResult.Success(magentoUser))
                        }

                        magentoUserDTOResponse.errorBody()?.run {
                            emit(
                                    BaseResult.Error(
                                            message = errorHandler.parseError(magentoUserDTOResponse).message
                                                    ?: ""
                                    )
                            )
                        }
                    } catch (e: Exception) {
                        // Catches exceptions from the call, the analytics event and the mapping
                        // alike, falling back to "Network Error" when ErrorHandler gives no
                        // message.
                        emit(
                                BaseResult.Error(
                                        message = errorHandler.parseError(e).message
                                                ?: "Network Error",
                                        exception = e,
                                )
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
    }
}
