/*
 * Holds a product's SKU, name and image; @Parcelize generates the Parcelable code.
 */
package com.seldetra.core.android.reviews.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductForReview(
    val productSku: String, val productName: String, val productImage: String
) : Parcelable
