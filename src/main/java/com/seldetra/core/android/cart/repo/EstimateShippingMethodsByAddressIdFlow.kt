/*
 * Fetches shipping methods for one of the logged-in user's saved addresses, identified by id, and
 * emits them as a Success list of ShippingMethodItem. Error bodies and thrown exceptions become
 * Error results. A guest gets no request at all.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.base_ui.mapper.ShippingMethodsMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.EstimateShippingByAddressIdRequest
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<List<ShippingMethodItem>>>.estimateShippingMethodsByAddressIdFlow(
    addressId: Int,
    repository: CartRepository
) {
    // When the user is not logged in, the whole block is skipped and this call emits nothing, so
    // collectors see no result.
    try {
        // Only logged-in users have saved addresses to estimate against
        if (UserStore.checkUser()) {
            val cartId = UserStore.getCartMineId()
            // The request pairs the user's cart id with the chosen address id; for example, cart
            // 12 and address 5 build EstimateShippingByAddressIdRequest(12, 5).
            val estimateBody = EstimateShippingByAddressIdRequest(
                cartId,
                addressId
            )
            val userToken = UserStore.getUserToken()

            repository.magentoService
                    .estimateMineShippingMethodsByAddressId(
                        userToken!!,
                        estimateBody
                    ).also { response ->
                        response.body()?.let { result ->
                            val shippingMethods =
                                ShippingMethodsMapper()
                                    .apply(result)
                            // A new mapper is built on each call; it turns the raw estimate reply
                            // into the UI list emitted here.
                            emit(BaseResult.Success(shippingMethods))
                        }
                        // This is not an else: the body check and the error-body check are
                        // independent, so each one that is present emits its own result.
                        if (response.errorBody() != null) {
                            val errorResponse = repository.errorHandler.parseError(response)
                            val errorMsg = errorResponse.message
                            emit(BaseResult.Error(message = errorMsg))
                        }
                    }
        }
    } catch (t: Exception) {
        val errorResponse = repository.errorHandler.parseError(t)
        val errorMsg = errorResponse.message

        // Failures from the request, from mapping or from a missing token end here; the message
        // falls back to "Network Error" when parsing gives none.
        emit(BaseResult.Error(t, errorMsg ?: "Network Error"))
    }
}
