package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

// Loads the seller's consignment profile, a public consignment profile and all products of a seller,
// emitting Loading first and then the result, or an error, as a flow.
class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    suspend fun getConsignmentProfile() = run {
        // The token is read once, when this function is called, not each time the flow is
        // collected. A later sign-in does not change a flow that was already built.
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                // With no stored token, `token!!` throws inside the try. The catch turns it into
                // an Error, which usually says "Network Error" because the exception has no
                // message.
                val response = magentoService.getConsignmentProfile(token!!)
                // If a successful response has no body, nothing follows Loading.
                response.body()?.let { body ->
                    val profile = SellerProfile(UserStore.getUserEmail()!!, body.userName ?: "", body.profileImage ?: "")

                    withContext(Dispatchers.IO) {
                        updateConsignmentProfile(profile)
                    }

                    body.userName?.let { UserStore.setSellerUserName(it) }

                    body.profileImage?.let { UserStore.setSellerAvatarUrl(it) }

                    emit(BaseResult.Success(body))
                }

                if (response.errorBody() != null) {
                    val errorResult = errorHandler.parseError(response)
                    // A 401 becomes RequireAuthorization so collectors can prompt a sign-in. Any
                    // other code becomes a plain Error.
                    if (errorResult.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResult.message))
                    } else {
                        emit(BaseResult.Error(message = errorResult.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No token is sent, so this works signed out. It still overwrites the stored seller name and
     * avatar with whichever profile was fetched.
     */
    suspend fun getConsignmentPublicProfile(userName: String) = flow {
        try {
            emit(BaseResult.Loading(null))
            val response = magentoService.getConsignmentPublicProfile(userName)
            response.body()?.let { body ->
                body.userName?.let { UserStore.setSellerUserName(it) }
                body.profileImage?.let { UserStore.setSellerAvatarUrl(it) }
                emit(BaseResult.Success(body))
            }

            // An unauthorized response is not reported for public profiles
            if (response.errorBody() != null) {
                val errorResult = errorHandler.parseError(response)
                if (errorResult.code != 401) {
                    emit(BaseResult.Error(message = errorResult.message))
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun loadAllSellerProducts(userName: String) = run {
        val token = UserStore.getUserToken()
        flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.loadAllSellerProducts(token!!, userName)
                val dto = response.body()
                // Success is emitted only for a non-null body.
                if (dto != null) {
                    emit(BaseResult.Success(dto))
                }
                if (response.errorBody() != null) {
                    val errorResult = errorHandler.parseError(response)
                    if (errorResult.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResult.message))
                    } else {
                        emit(BaseResult.Error(message = errorResult.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

}
