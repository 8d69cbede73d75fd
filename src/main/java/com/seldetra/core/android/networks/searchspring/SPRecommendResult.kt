/*
 * Model for one recommended item, with an optional id and mappings that are null when missing.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SPRecommendResult(
    val id: String? = null,
    val mappings: SPRecommendMappings? = null,
)
