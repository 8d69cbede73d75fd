/*
 * Carries three nullable parts of a suggest response, each defaulting to null when absent from
 * JSON.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPSuggestResponse(
    val alternatives: List<SPAlternative>? = null,
    val query: String? = null,
    val suggested: SPSuggested? = null
)
