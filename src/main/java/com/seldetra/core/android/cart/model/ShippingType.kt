/*
 * Names the two shipping choices, SHIPPING and STORE_PICKUP.
 */
package com.seldetra.core.android.cart.model

enum class ShippingType {
    SHIPPING, STORE_PICKUP
}
