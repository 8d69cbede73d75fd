/*
 * Top-level cart update body wrapping a single cart item under the cartItem key.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartUpdateRequest(
    @Json(name = "cartItem")
    val cartItem: CartItemRequest?,
)
