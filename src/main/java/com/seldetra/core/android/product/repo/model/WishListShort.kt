package com.seldetra.core.android.product.repo.model

/**
 * The short data object of
 * wish list item.
 *
 * */
data class WishListShort(
    val id: Int = 0,
    val sku: String
)
