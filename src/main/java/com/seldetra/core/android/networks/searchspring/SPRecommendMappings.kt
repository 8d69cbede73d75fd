/*
 * Wraps an optional recommended product core, null when absent from JSON.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPRecommendMappings(
    val core: SPRecommendCore? = null,
)
