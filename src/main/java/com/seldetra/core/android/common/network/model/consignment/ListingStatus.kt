/*
 * Holds a listing's status code, label and allowed action names from JSON. All are nullable with
 * null defaults, and the class is Parcelable through the parcelize plugin.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ListingStatus(
    @param:Json(name = "status_code") val statusCode: Int? = null,
    @param:Json(name = "status_label") val statusLabel: String? = null,
    @param:Json(name = "allow_actions") val allowActions: List<String>? = null
): Parcelable
