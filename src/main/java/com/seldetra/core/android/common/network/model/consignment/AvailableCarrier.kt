/*
 * Carrier entry read from JSON by Moshi and passed between Android components as a Parcelable;
 * every field is nullable and defaults to null.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AvailableCarrier(
    val title: String? = null,
    val value: String? = null,
    @Json(name = "regex_kotlin")
    val regexKotlin: String? = null,
    @Json(name = "is_enabled")
    val isEnabled: Boolean? = null,
) : Parcelable
