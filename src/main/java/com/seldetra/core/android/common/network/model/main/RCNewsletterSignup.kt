/*
 * Holds the newsletter signup settings as four nullable fields that all default to null. Moshi
 * JSON keys map onto them, and the class can be parcelled between Android components.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RCNewsletterSignup(
	val text: String? = null,
	@Json(name = "is_enabled") val isEnabled: Boolean? = null,
	@Json(name = "bottom_text") val bottomText: String? = null,
	@Json(name = "default_value") val defaultValue: Boolean? = null
): Parcelable
