/*
 * Mutable holder for JSON keys "n", a string, and "r", a string list; both are nullable and stay
 * null when absent.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaTermsDTO(
	@Json(name = "n")
	var name: String? = null,

	@Json(name = "r")
	var result: List<String>? = null,
)
