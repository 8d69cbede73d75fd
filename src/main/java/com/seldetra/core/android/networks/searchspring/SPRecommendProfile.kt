/*
 * Model for a JSON object with an optional "tag" string, null when missing.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SPRecommendProfile(
    val tag: String? = null,
)
