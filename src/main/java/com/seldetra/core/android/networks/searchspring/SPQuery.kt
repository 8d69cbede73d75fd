/*
 * Data holder for an optional popularity count and search text, both null when absent.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPQuery(
    val popularity: Int? = null,
    val searchQuery: String? = null,
)
