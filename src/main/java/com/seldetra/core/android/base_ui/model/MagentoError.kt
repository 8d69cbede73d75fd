/*
 * A Moshi-generated adapter reads the error body's message and code keys, and absent keys stay
 * null.
 */
package com.seldetra.core.android.base_ui.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoError(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "code")
    var code: Int? = null
)
