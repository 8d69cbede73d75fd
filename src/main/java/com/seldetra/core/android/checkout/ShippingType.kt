package com.seldetra.core.android.checkout

enum class ShippingType {
    SHIPPING,
    PICKUP;

    companion object {
        fun fromString(value: String): ShippingType {
            // Case-insensitive. Unknown and empty strings both map to SHIPPING.
            return when (value.lowercase()) {
                "pickup" -> PICKUP
                "shipping" -> SHIPPING
                else -> SHIPPING // Default to SHIPPING if the type is unknown
            }
        }
    }
}
