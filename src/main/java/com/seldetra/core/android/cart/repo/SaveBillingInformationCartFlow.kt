/*
 * Sends a billing address for the current cart and reports the outcome into the flow as BaseResult
 * values. UserStore decides between the customer endpoint, keyed by the user token, and the guest
 * endpoint, keyed by the guest quote id. A returned body yields Success with an empty payload and
 * then an analytics event, while an error body or a thrown exception yields Error.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.BillingInformationParam
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResult<*>>.saveBillingInformationCart(
    repository: CartRepository,
    billingAddress: AddressBookItem
) {
    try {
        // The customer path is taken only when checkUser() is true and the stored email is
        // non-empty; an empty email falls back to the guest path.
        val response = if (UserStore.checkUser() && !UserStore.getUserEmail().contentEquals("")) {
            // For a signed-in customer the address is sent with its second field cleared
            val billingInformationParam = BillingInformationParam(
                billingAddress.copy(billingAddress.component1(), null)
            )
            repository.magentoService.saveBillingInformationCartMine(
                UserStore.getUserToken()!!,
                billingInformationParam
            )
        } else {
            val billingInformationParam = BillingInformationParam(billingAddress)
            repository.magentoService.saveBillingInformationGuestCart(
                UserStore.getGuestQuoteId()!!,
                billingInformationParam
            )
        }
        // If the body is null and there is no error body, nothing is emitted.
        response.body()?.let {
            emit(BaseResult.Success(""))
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
        // When no message can be parsed, the fixed text Network Error is used.
        emit(BaseResult.Error(e, repository.errorHandler.parseError(e).message ?: "Network Error"))
    }
}
