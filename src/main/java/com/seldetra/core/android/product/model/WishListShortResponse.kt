/*
 * Moshi response body whose data is a required list of strings.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListShortResponse(
    val data: List<String>
)
