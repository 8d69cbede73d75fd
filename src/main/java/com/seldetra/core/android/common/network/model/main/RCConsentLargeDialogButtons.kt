/*
 * Holds the three optional button labels of the large consent dialog, both for Moshi and for
 * parcelling. writeToParcel writes the labels in declaration order, and createFromParcel reads
 * them back in that same order. Null labels need no separate flag because writeString and
 * readString carry null themselves.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentLargeDialogButtons(
    @Json(name = "accept_all")
    val acceptAll: String? = null,
    @Json(name = "deny")
    val deny: String? = null,
    @Json(name = "save_services")
    val saveServices: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(acceptAll)
        writeString(deny)
        writeString(saveServices)
    }

    companion object CREATOR : Parcelable.Creator<RCConsentLargeDialogButtons> {
        override fun createFromParcel(parcel: Parcel): RCConsentLargeDialogButtons {
            return with(parcel) {
                // The positional arguments follow the write order: acceptAll, deny, saveServices.
                RCConsentLargeDialogButtons(readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<RCConsentLargeDialogButtons?> {
            return arrayOfNulls(size)
        }
    }
}
