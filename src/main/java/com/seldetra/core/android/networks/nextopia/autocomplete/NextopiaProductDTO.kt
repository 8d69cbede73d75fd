/*
 * Models one products section: an optional name under "n" and an optional list of items under "r".
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaProductDTO(@Json(name = "n") var name: String? = null,
                              @Json(name = "r") var result: List<NextopiaRProductDTO>? = null)
