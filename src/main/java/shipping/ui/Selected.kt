/*
 * Selected is a ShippingState whose data is a CartShippingData.
 */
package shipping.ui

internal data class Selected(
    override val data: CartShippingData
) : ShippingState()
