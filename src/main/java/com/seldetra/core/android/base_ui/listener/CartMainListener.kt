/*
 * Callbacks for cart screen actions, from opening or removing an item and changing its quantity to
 * choosing coupons, address, shipping type, shipping method or pickup store; most identify their
 * target by an Int position.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.cart.model.ShippingType

interface CartMainListener {
    fun actionOpenDetail(position: Int)
    fun actionRemoveItem(position: Int)
    fun actionPlusQTY(position: Int)
    fun actionMinusQTY(position: Int)
    fun actionOpenRewardLearnMore()
    fun actionOpenPickupDescription()
    fun actionSelectCoupons(position: Int)
    fun actionRefreshPage()
    fun actionSelectAddress(item: AddressBookItem)
    fun actionSelectShippingType(shippingType: ShippingType, position: Int)
    fun actionSelectShippingMethod(position: Int)
    fun actionSelectPickUpStore()
}
