/*
 * Closed set of cart events: a message, the start, result or failure of a cart merge, a cart
 * refresh request, and closing the add-to-cart dialog.
 */
package com.seldetra.core.android.common.eventBus.cartBus

import com.seldetra.core.android.cart.model.CartProductItem

sealed class CartBusEvent {
    data class CartMessage(val message: String) : CartBusEvent()
    object CartMergeStart : CartBusEvent()
    data class CartMergeComplete(val cartProductItems: List<CartProductItem>?) : CartBusEvent()
    object CartMergeError : CartBusEvent()
    object RefreshCart : CartBusEvent()
    object CloseAddToCartDialog : CartBusEvent()
}
