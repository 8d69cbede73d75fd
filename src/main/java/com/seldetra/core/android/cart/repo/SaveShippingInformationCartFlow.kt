/*
 * Saves the shipping address, the billing address and the chosen shipping method for the current
 * cart, and emits the recalculated totals into the flow. The same signed-in test as the billing
 * flow picks the customer endpoint with the user token or the guest endpoint with the guest quote
 * id. A returned body is mapped through CartTotalMapper and emitted as Success; an error body or
 * any thrown exception becomes an Error.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.ShippingInformationParam
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResult<*>>.saveShippingInformationCart(
    repository: CartRepository,
    shippingAddress: AddressBookItem,
    billingAddress: AddressBookItem,
    shippingMethodItem: ShippingMethodItem,
    isPaypal: Int
) {
    try {
        val response = if (UserStore.checkUser() && !UserStore.getUserEmail().contentEquals("")) {
            // For a signed-in customer both addresses are sent with their second field cleared
            val shippingInformationParam = ShippingInformationParam(
                shippingAddress.copy(shippingAddress.component1(), null),
                billingAddress.copy(billingAddress.component1(), null),
                shippingMethodItem,
                isPaypal
            )
            repository.magentoService.saveShippingInformationCartMine(
                UserStore.getUserToken()!!,
                shippingInformationParam
            )
        } else {
            // Guest addresses go out as given, without clearing any field.
            val shippingInformationParam = ShippingInformationParam(
                shippingAddress,
                billingAddress,
                shippingMethodItem,
                isPaypal
            )
            repository.magentoService.saveShippingInformationGuestCart(
                UserStore.getGuestQuoteId()!!,
                shippingInformationParam
            )
        }
        // Success is emitted only for a non-null body, and its payload is the mapped cart total
        // rather than the raw response.
        response.body()?.let { dto ->
            val cartTotal = CartTotalMapper().apply(dto)
            emit(BaseResult.Success(cartTotal))
            // The event records the billing address, not the shipping one, and it runs only after
            // the Success value has been emitted.
            repository.analyticsHelper.eventSetBillingAddress(
                billingAddress.regionName,
                billingAddress.city,
                billingAddress.zip
            )
        }
        response.errorBody()?.let {
            emit(BaseResult.Error(null, repository.errorHandler.parseError(response).message))
        }
    } catch (e: Exception) {
        // A missing token or quote id makes the !! throw, and that ends up here, with Network
        // Error as the text when the parser gives no message.
        emit(BaseResult.Error(e, repository.errorHandler.parseError(e).message ?: "Network Error"))
    }
}
