/*
 * Optional query, token and type of one completion, decoded from JSON.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPCompleted(
    val query: String? = null,
    val token: String? = null,
    val type: String? = null
)
