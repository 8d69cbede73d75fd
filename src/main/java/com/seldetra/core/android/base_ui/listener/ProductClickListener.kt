/*
 * Callbacks for a product list that open a product by nullable sku or position, or wishlist it.
 */
package com.seldetra.core.android.base_ui.listener

interface ProductClickListener {
    fun openProductBySku(sku: String?)
    fun addProductToWishList(position: Int)
    fun openProduct(position: Int)
}
