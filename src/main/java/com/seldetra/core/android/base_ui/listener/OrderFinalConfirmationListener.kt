/*
 * Callbacks for an order confirmation screen: opening a nullable cart product, or calling or
 * emailing, each with a position.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.cart.model.CartProductItem

interface OrderFinalConfirmationListener {
    fun actionOpenProduct(position: Int, item: CartProductItem?)
    fun actionCallUs(position: Int)
    fun actionEmailUs(position: Int)
}
