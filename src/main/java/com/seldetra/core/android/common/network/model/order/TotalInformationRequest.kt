package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalInformationRequest(
    @Json(name = "addressInformation")
    val addressInformation: AddressInformationRequest?
) {
    companion object {
        /**
         * Create request from address
         */
        fun createFromShippingAddress(
            address: AddressBookItem?,
            shippingMethod: ShippingMethodItem?
        ): TotalInformationRequest {
            // With a null address every field is null except countryId, which falls back to US; an
            // address without a countryId gets the same fallback. regionId is sent as text, so 12
            // becomes "12".
            val addressInfoAddress = AddressInformationAddress(
                countryId = address?.countryId ?: "US",
                region = address?.regionName,
                regionId = address?.regionId?.toString(),
                postcode = address?.zip
            )
            // A null shippingMethod leaves both codes null, but the address part is still sent.
            val addressInfo = AddressInformationRequest(
                address = addressInfoAddress,
                shippingMethodCode = shippingMethod?.methodCode,
                shippingCarrierCode = shippingMethod?.carrierCode
            )
            return TotalInformationRequest(
                addressInfo
            )
        }
    }
}
