/*
 * Estimates shipping methods for an address given field by field. It sends the address to the
 * logged-in or the guest-cart endpoint and maps the reply into ShippingMethodItem results. The
 * address may be null, in which case each field goes out as null or a default value. Success and
 * Error are emitted independently from the same response, and exceptions become an Error with a
 * fallback message.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.mapper.ShippingMethodsMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.EstimateShippingAddressRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingRequest
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<List<ShippingMethodItem>>>.estimateShippingMethodsFlow(
    addressBookItem: AddressBookItem?,
    repository: CartRepository
) {
    try {
        // A missing address or region id is sent as the string "0"; for example, regionId 7
        // becomes "7" and null becomes "0".
        val regionId = addressBookItem?.regionId?.toString() ?: "0"
        // The street is always a two-entry list, with empty strings for absent lines, so a
        // one-line address sends [line1, ""].
        val estimateBody = EstimateShippingRequest(
            EstimateShippingAddressRequest(
                countryId = addressBookItem?.countryId,
                postcode = addressBookItem?.zip,
                city = addressBookItem?.city,
                street = listOf(addressBookItem?.addressLine1 ?: "",
                        addressBookItem?.addressLine2 ?: ""
                ),
                regionId = regionId,
                region = addressBookItem?.regionName
            )
        )
        // Logged-in users send their user token; guests send the guest quote id in the same
        // argument position, through the guest-cart endpoint.
        val response = if (UserStore.checkUser()) {
            val userToken = UserStore.getUserToken()

            repository.magentoService
                    .estimateShippingMethod(
                            userToken!!,
                            estimateBody
                    )
        } else {
            val userToken = UserStore.getGuestQuoteId()

            repository.magentoService
                    .estimateShippingMethodGuestCart(
                            userToken!!,
                            estimateBody
                    )
        }
        // The mapper runs only when a body exists; an error body is checked separately just below.
        response.body()?.let { result ->
            val shippingMethods =
                ShippingMethodsMapper()
                        .apply(result)
            emit(BaseResult.Success(shippingMethods))
        }
        if (response.errorBody() != null) {
            val errorResponse = repository.errorHandler.parseError(response)
            val errorMsg = errorResponse.message
            emit(BaseResult.Error(message = errorMsg))
        }
    } catch (t: Exception) {
        val errorResponse = repository.errorHandler.parseError(t)
        val errorMsg = errorResponse.message

        // Any exception, including one from a missing token or quote id, ends here; the message
        // falls back to "Network Error" when parsing gives none.
        emit(BaseResult.Error(t, errorMsg ?: "Network Error"))
    }
}
