/*
 * Pairs a product sku with an optional date string, defaulting to empty and null.
 */
package com.seldetra.core.android.product.model

data class NotifyProduct(
    val sku: String = "",
    val date: String? = null
)
