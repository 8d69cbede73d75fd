/*
 * A Parcelable tracking record that Moshi maps from snake_case JSON keys through the @Json names.
 * Some property names differ from their keys: status_detail maps to statusLabel, description to
 * descriptionLabel, tracking_code to trackingNumber, and tracking_details to easyPostData. Every
 * field is nullable.
 */
package com.seldetra.core.android.trackingOrders.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class AdditionalParentData(
    @Json(name = "type") val type: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "status_detail") val statusLabel: String?,
    @Json(name = "description") val descriptionLabel: String?,
    @Json(name = "tracking_code") val trackingNumber: String?,
    @Json(name = "carrier") val carrier: String?,
    @Json(name = "track_status") val trackStatus: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "delivery_date") val deliveryDate: String?,
    @Json(name = "tracking_details") val easyPostData: List<TrackingItem?>?
) : Parcelable
