/*
 * Holds the cart's chosen shipping method, which may be null.
 */
package shipping.ui

import com.seldetra.core.android.base_ui.model.ShippingMethodItem

internal data class CartShippingData(
    val shippingMethod: ShippingMethodItem?
)
