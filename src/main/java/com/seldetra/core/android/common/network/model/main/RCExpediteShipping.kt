/*
 * Holds an optional icon string under JSON key "icon", defaulting to null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCExpediteShipping(

  @Json(name = "icon") val icon: String? = null

)
