/*
 * Holds three title-and-block pairs of optional strings, for before enrollment, after enrollment
 * and after a notification. Moshi maps them from the snake_case @Json keys, and Parcelable lets
 * them pass between Android components. The companion's CREATOR rebuilds an instance by reading
 * the parcel in the same order that writeToParcel writes it.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawingStepsDataDTO(
    @Json(name = "before_enrollment_block_title")
    val beforeEnrollmentBlockTitle: String? = null,
    @Json(name = "before_enrollment_block")
    val beforeEnrollmentBlock: String? = null,
    @Json(name = "after_enrollment_block_title")
    val afterEnrollmentBlockTitle: String? = null,
    @Json(name = "after_enrollment_block")
    val afterEnrollmentBlock: String? = null,
    @Json(name = "after_notification_block_title")
    val afterNotificationBlockTitle: String? = null,
    @Json(name = "after_notification_block")
    val afterNotificationBlock: String? = null
): Parcelable {
    /**
     * Writes the six strings in constructor order. createFromParcel reads them back by position,
     * so reordering either side alone would swap field values. Null strings are written and read
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(beforeEnrollmentBlockTitle)
        dest.writeString(beforeEnrollmentBlock)
        dest.writeString(afterEnrollmentBlockTitle)
        dest.writeString(afterEnrollmentBlock)
        dest.writeString(afterNotificationBlockTitle)
        dest.writeString(afterNotificationBlock)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DrawingStepsDataDTO> {
        override fun createFromParcel(parcel: Parcel): DrawingStepsDataDTO {
            return DrawingStepsDataDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DrawingStepsDataDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawingStepsDataDTO> = Creator()
    }
}
