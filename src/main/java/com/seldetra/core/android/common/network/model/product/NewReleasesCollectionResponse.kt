/*
 * Holds the dropped and upcoming product lists of a new-releases response; either list, and any
 * item in it, may be null.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleasesCollectionResponse(
    @param:Json(name = "dropped") val dropped: List<NewReleaseProductResponse?>?,
    @param:Json(name = "upcoming") val upcoming: List<NewReleaseProductResponse?>?,
)
