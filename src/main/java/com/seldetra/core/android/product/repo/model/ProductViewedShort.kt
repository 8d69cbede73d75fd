package com.seldetra.core.android.product.repo.model

/**
 * The short data object of
 * viewed product item.
 *
 * */
data class ProductViewedShort(
    val id: Int = 0,
    val sku: String
)
