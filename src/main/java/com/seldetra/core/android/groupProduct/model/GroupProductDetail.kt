/*
 * Holds one product's image, name, price and description, all kept as strings.
 */
package com.seldetra.core.android.groupProduct.model

data class GroupProductDetail(
    val image: String,
    val productName: String,
    val price: String,
    val description: String
)
