/*
 * Applies one gift card code to the current cart. It picks the logged-in or guest endpoint from
 * UserStore, emits Success with the response body when there is one, and emits Error for error
 * bodies and thrown exceptions.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.ApplyGiftCardParam
import com.seldetra.core.android.common.network.model.order.GiftCardAccountData
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<*>>.applyGiftCardFlow(giftCard: String, repository: CartRepository) {
    try {
        // The single code is wrapped in a one-element list inside the account data, so "ABC" is
        // sent as listOf("ABC").
        val giftCardParam = ApplyGiftCardParam(GiftCardAccountData(listOf(giftCard)))
        // Logged-in users apply the card with their user token; everyone else uses the stored
        // guest quote id.
        val response = if (UserStore.checkUser()) {
            val userToken = UserStore.getUserToken()
            repository.magentoService
                    .applyGiftCardMine(userToken!!, giftCardParam)
                    .also {
                        if (it.body() != null) {
                            // The used-gift-card analytics event fires only on this logged-in
                            // path, and only when a body came back.
                            repository.analyticsHelper.eventUsedGiftCard()

                            emit(BaseResult.Success(it.body()!!))
                        }
                    }
        } else {
            val quoteId = UserStore.getGuestQuoteId()
            repository.magentoService
                    .applyGiftCardGuest(quoteId!!, giftCardParam)
                    .also {
                        if (it.body() != null) {
                            emit(BaseResult.Success(it.body()!!))
                        }
                    }
        }
        // This check runs after either branch, so any response carrying an error body emits an
        // Error with the parsed message.
        if (response.errorBody() != null) {
            val errorResponse = repository.errorHandler.parseError(response)
            val errorMsg = errorResponse.message
            emit(BaseResult.Error(message = errorMsg))
        }
    } catch (t: Exception) {
        val errorResponse = repository.errorHandler.parseError(t)
        val errorMsg = errorResponse.message

        // Falls back to "Network Error" when the parsed exception yields no message.
        emit(BaseResult.Error(t, errorMsg ?: "Network Error"))
    }
}
