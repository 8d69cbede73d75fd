/*
 * Sends one ticket request and reports its progress to the given flow collector. It emits Loading
 * first, then Success, RequireAuthorization or Error, depending on the response body or parsed
 * error body. Any exception becomes Error.
 */
package com.seldetra.core.android.consignment.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.consignment.CreateTicketRequest
import com.seldetra.core.android.common.network.model.consignment.CreateTicketResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ConsignmentRepository.createTicketFlow(
    collector: FlowCollector<BaseResult<CreateTicketResponse>>,
    saveToGallery: Boolean?,
    token: String?,
    ticketRequest: CreateTicketRequest
) {
    try {
        collector.emit(BaseResult.Loading(null))
        // Only an explicit true takes the gallery call, so false and null both submit for review.
        // A null token throws here and ends up in the catch.
        val responseTicket = if (saveToGallery == true) magentoService.saveTicketToGallery(
            userToken = token!!, crateTicketRequest = ticketRequest
        )
        else magentoService.submitTicketForReview(
            userToken = token!!, crateTicketRequest = ticketRequest
        )
        if (responseTicket.body() != null)
            collector.emit(
                BaseResult.Success(
                    responseTicket.body()!!
                )
            )
        if (responseTicket.errorBody() != null) {
            val err = errorHandler.parseError(responseTicket)

            // A parsed code of 401 asks the caller to authorize again rather than show a plain
            // error.
            if (err.code?.equals(401) == true) {
                collector.emit(BaseResult.RequireAuthorization(err.message))
            } else {
                collector.emit(BaseResult.Error(message = err.message))
            }
        }

    } catch (e: Exception) {
        // Falls back to the text Network Error when the exception has no message.
        collector.emit(
            BaseResult.Error(
                e,
                e.message ?: "Network Error"
            )
        )
    }
}
