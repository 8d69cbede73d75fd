package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.networks.magento.model.OrderAddressDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtensionAttributesShopping(
    @Json(name = "shipping_assignments") val shippingAssignments: List<ShippingAssignments>?
) {
    @JsonClass(generateAdapter = true)
    data class ShippingAssignments(
        @Json(name = "shipping") val shipping: Shipping?
    ) 
    
    @JsonClass(generateAdapter = true)
    data class Shipping(
        @Json(name = "method") val method: String?,
        @Json(name = "address") val address: OrderAddressDTO?
    ) 

    /**
     * True when any assignment's method contains "pickup". A null list, null shipping or null
     * method counts as no match, so the result is false rather than an exception.
     */
    fun isPickup(): Boolean {
        val data = shippingAssignments?.filter {
            var method = it.shipping?.method.orEmpty()
            method.contains("pickup")
        }
        return (data?.size ?: 0) > 0
    }

    fun storeCode() : Int {
        val shipping = shippingAssignments?.filter {
            var method = it.shipping?.method.orEmpty()
            method.contains("pickup")
        }?.firstOrNull()
        var storeId = shipping?.shipping?.method.orEmpty()
        // Uses the first pickup assignment only. For example, "pickupstore_12" gives 12. No pickup
        // match, or a remainder that is not an integer, gives 0.
        return storeId.replace("pickupstore_", "").toIntOrNull() ?: 0
    }
}
