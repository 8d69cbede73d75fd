package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.common.network.model.consignment.InboundShipmentRequest
import com.seldetra.core.android.common.network.model.consignment.ReturnServiceRequest
import com.seldetra.core.android.common.network.model.consignment.TicketResponse
import com.seldetra.core.android.common.network.model.consignment.TrackInboundShipment
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Consignment repository: sends profile, inbound shipment tracking, return
 * and ticket upload requests, each exposed as a flow of results.
 */
class ConsignmentRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * Sets the username for the user and stores the returned seller name and avatar.
     *
     * @param userName The userName to be set.
     * @return A flow representing the result of the operation.
     */
    suspend fun setConsignmentUserName(userName: String?, image: String?)
            : Flow<BaseResult<ConsignmentProfileResponse>> {
        // The token is read once, when this function is called, not when the flow is collected. A
        // token that changes in between is not picked up.
        val authToken = UserStore.getUserToken()
        val body = ConsignmentProfileRequest(userName, image)
        return flow {
            emit(BaseResult.Loading())
            try {
                // A null token makes `!!` throw inside the try, so it reaches the collector as an
                // Error after Loading rather than escaping the flow.
                val response = magentoService.setConsignmentProfile(authToken!!, body)
                // Seller name and avatar are stored before Success is emitted, so collectors
                // reading UserStore on Success see the new values. A null field leaves the stored
                // value unchanged.
                response.body()?.let {
                    it.userName?.let { name -> UserStore.setSellerUserName(name) }
                    it.profileImage?.let { avatar -> UserStore.setSellerAvatarUrl(avatar) }
                    emit(BaseResult.Success(it))
                }
                // If there is neither a body nor an error body, the flow emits only Loading.
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    when (error.code) {
                        // A 401 is kept apart from other errors so callers can ask the user to
                        // sign in again.
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(errorMessage = error.message))
                    }
                }
            } catch (e: Exception) {
                // When the exception has no message, the Error carries "Network Error".
                emit(BaseResult.Error(exception = e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Track Inbound Shipment
     *
     * @return A flow representing the result of the operation.
     */
    suspend fun trackInboundShipment(referenceNumber: Int, courierName: String, trackingCode: String)
        : Flow<BaseResult<Boolean>> {
        val authToken = UserStore.getUserToken()
        val body = InboundShipmentRequest(
            trackingCodeInboundForm = TrackInboundShipment(referenceNumber, courierName, trackingCode)
        )
        // flowOn(Dispatchers.IO) runs this block, including the UserStore writes, on the IO
        // dispatcher.
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.trackingCodeInboundShipment(authToken!!, body)
                response.body()?.let {
                    // The response content is not read. Any body counts as success.
                    emit(BaseResult.Success(true))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    when (error.code) {
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(errorMessage = error.message))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun updateConsignmentReturn(returnId: Int, returnConditionType: String)
            : Flow<BaseResult<TicketResponse>> {
        val authToken = UserStore.getUserToken()
        // The request type is always "return_buyout".
        val body = ReturnServiceRequest(
            returnId = returnId,
            type = "return_buyout",
            returnConditionType = returnConditionType
        )
        return flow {
            emit(BaseResult.Loading())
            try {
                val response = magentoService.updateConsignmentReturn(authToken!!, body)
                response.body()?.let {
                    emit(BaseResult.Success(it))
                }
                response.errorBody()?.let {
                    val error = errorHandler.parseError(response)
                    when (error.code) {
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(errorMessage = error.message))
                    }
                }

            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The token is read when this function is called and passed in with this repository.
     */
    suspend fun uploadTicketImage(ticketId: String, imageBase64: String)
            : Flow<BaseResult<Any>> = ticketImageUploadFlow(ticketId, imageBase64,this, UserStore.getUserToken())
            .flowOn(Dispatchers.IO)
}
