package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Nextopia search response.
*/
@JsonClass(generateAdapter = true)
data class NextopiaSearchResultDTO(
    @Json(name = "refinables") val refinables: Map<String, NextopiaFilterValueDTO>? = null,
    @Json(name = "pagination") val pagination: NextopiaPaginationDTO? = null,
    @Json(name = "query_time") val queryTime: String? = null,
    @Json(name = "results") val results: List<NextopiaSearchProductDTO>? = null,
    @Json(name = "suggested_spelling") val suggestedSpelling: String? = null,
    @Json(name = "merchandizing") val merchandizing: String? = null
)
