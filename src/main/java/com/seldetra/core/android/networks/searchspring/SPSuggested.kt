/*
 * Moshi-readable data holder whose four properties are all nullable and default to null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPSuggested(
    val completed: List<Any>? = null,
    val source: String? = null,
    val text: String? = null,
    val type: String? = null
)
