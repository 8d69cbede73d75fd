package com.seldetra.core.android.seldetraLoyaltyCard

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.profile.CustomerRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyCustomerRegisterRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps the loyalty-card calls to MagentoService as cold flows of BaseResult. Each flow emits
 * Loading first, then a Success or an Error, and ErrorHandler turns failures into messages.
 */
class LoyaltyRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Registers a customer with a loyalty card. cardNumber and pin may be null; they are passed on
     * as loyaltyNumber and sunbitId.
     */
    fun seldetraLoyaltyRegister(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        cardNumber: String?,
        pin: String?
    ): Flow<BaseResult<SeldetraLoyaltyValidateResponse>> {
        val request = SeldetraLoyaltyCustomerRegisterRequest(
            customer = CustomerRequest(
                email = email,
                firstName = firstName,
                lastName = lastName
            ),
            password = password,
            sunbitId = pin,
            loyaltyNumber = cardNumber
        )
        // The block runs only when the flow is collected. flowOn moves the service call and the
        // emissions onto the IO dispatcher, so collectors can stay on their own thread.
        return flow {
            try {
                emit(BaseResult.Loading())

                val response = magentoService.seldetraLoyaltyCardCustomerRegister(request)

                // A null body emits no Success, and if errorBody is also null, collectors see only
                // Loading.
                response.body()?.let {
                    // The analytics event fires only when a body arrives, and before Success is
                    // emitted.
                    analyticsHelper.eventSunbitValidate(
                        it.status,
                        it.message
                    )
                    emit(BaseResult.Success(it))
                }

                // Server errors are parsed from the response, and a missing parsed message becomes
                // an empty string.
                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        emit(BaseResult.Error(message = it.message ?: ""))
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception, including a network failure, becomes an Error that carries
                // the exception, with "Network Error" when the parser gives no message.
                errorHandler.parseError(e).let {
                    emit(BaseResult.Error(e, it.message ?: "Network Error"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Validates loyalty details with the same Loading, Success and Error sequence as registration,
     * but sends no analytics event.
     */
    fun seldetraLoyaltyValidate(
        pin: String?,
        uId: String?,
        cardNumber: String?
    ): Flow<BaseResult<SeldetraLoyaltyValidateResponse>> {
        val request = SeldetraLoyaltyValidateRequest(
            sunbitId = uId,
            loyaltyNumber = pin,
            email = cardNumber
        )
        return flow {
            try {
                emit(BaseResult.Loading())

                val response = magentoService.seldetraLoyaltyCardValidate(request)

                response.body()?.let {
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    errorHandler.parseError(response).let {
                        emit(BaseResult.Error(message = it.message ?: ""))
                    }
                }
            } catch (e: Exception) {
                errorHandler.parseError(e).let {
                    emit(BaseResult.Error(e, it.message ?: "Network Error"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
