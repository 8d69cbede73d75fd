/*
 * Callbacks that delete or open a wishlist product, each identified by its list position.
 */
package com.seldetra.core.android.base_ui.listener

interface WishListListener {
    fun actionDeleteFromWishList(position: Int)
    fun actionOpenProductFromWishList(position: Int)
}
