/*
 * Shipping sheet result holding one ShippingMethodItem, printed as Selected(item=...).
 */
package app.checkout

import com.seldetra.core.android.base_ui.model.ShippingMethodItem

data class ShippingMethodSelected(
    val item: ShippingMethodItem,
) : ShippingSheetResult() {

    override fun toString(): String = "Selected(item=$item)"
}
