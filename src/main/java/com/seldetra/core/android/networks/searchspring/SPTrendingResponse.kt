/*
 * Top-level wrapper holding an optional SPTrending, null when the key is absent.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPTrendingResponse(
    val trending: SPTrending? = null,
)
