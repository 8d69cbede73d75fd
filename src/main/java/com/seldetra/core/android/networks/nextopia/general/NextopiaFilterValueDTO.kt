/*
 * Wraps the JSON "values" object as a nullable map from string keys to integers.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaFilterValueDTO(
	@Json(name = "values")
	val value: Map<String, Int>?,
)
