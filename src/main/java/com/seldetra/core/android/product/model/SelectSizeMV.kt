/*
 * Parcelable size-picker state holding an sku, its sizes and the chosen size, all nullable.
 */
package com.seldetra.core.android.product.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSizeMV(
    var sku: String? = null,
    var sizes: List<ProductSize>? = null,
    var selectedSize: ProductSize? = null,
) : Parcelable
