/*
 * Wraps an optional list of SPQuery values that defaults to null when absent.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPTrending(
    val queries: List<SPQuery>? = null,
)
