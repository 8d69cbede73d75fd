/*
 * Remote feature flags read from JSON; the only one is an optional Android new-cart switch.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCFeatures(
    @Json(name = "new_cart_android")
    val newCartAndroid: Boolean? = null
)
