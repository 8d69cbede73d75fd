/*
 * Holds one tracking status entry for an order, read from JSON with Moshi and passed between
 * Android components as a Parcelable, and converts itself into the TrackingItemModel cell used for
 * display.
 */
package com.seldetra.core.android.trackingOrders.model

import android.os.Parcelable
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The last three properties have defaults, so the adapter's bit mask must record which of them the
 * JSON actually supplied.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderTrackInfo(
    @Json(name = "date") val date: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "statuslabel") val statuslabel: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "additional_data") val additionalParentData: List<AdditionalParentData?>?,
    @Json(name = "description") val description: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "cancel_button_visible") val cancelButtonVisible: Boolean? = null,
    @Json(name = "statuses_description_visible") val statusesDescriptionVisible: Boolean? = null,
    @Json(name = "cancel_button_text") val cancelButtonText: String? = "Request cancel"
): Parcelable {

    /**
     * A null message counts as length 0, so only a non-empty message returns true.
     */
    fun isErrorMessageExist() = (message?.length ?: 0) > 0

    /**
     * Case-sensitive match; a null status gives false.
     */
    fun isPickupIinfoAvailable() = this.status.equals("processing_pickup_confirm", false)

    /**
     * Null text fields become empty strings, and trackAvailable is true only if some non-null
     * entry has easyPostData. The fallback cancel text applies only when cancelButtonText is
     * explicitly null.
     */
    fun toTrackItem() = TrackingItemModel(
        status = statuslabel ?: "",
        description = description ?: "",
        message = message ?: "",
        city = "",
        time = date ?: "",
        completed = false,
        trackAvailable = this.additionalParentData?.any { it?.easyPostData != null } == true,
        additionalParentDates = additionalParentData?.filterNotNull(),
        showCancelRequestBtn = cancelButtonVisible ?: false,
        showCancelDescription = statusesDescriptionVisible ?: false,
        cancelButtonText = cancelButtonText ?: "Are you sure send request for cancel order?"
    )
}
