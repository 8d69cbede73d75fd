/*
 * Optional suggested query, decoded from JSON and defaulting to null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPDidYouMean(
    val query: String? = null
)
