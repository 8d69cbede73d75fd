/*
 * One response entry with an optional profile and results list, both defaulting to null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SPRecommendResponseItem(
    val profile: SPRecommendProfile? = null,
    val results: List<SPRecommendResult>? = null,
)
