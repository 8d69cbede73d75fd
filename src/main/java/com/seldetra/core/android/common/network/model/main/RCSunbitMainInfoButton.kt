/*
 * Info button settings with a nullable title, enabled flag and link. Each is null when its key is
 * absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSunbitMainInfoButton(
    @Json(name = "title") val title: String? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null,
    @Json(name = "link_url") val linkUrl: String? = null
)
