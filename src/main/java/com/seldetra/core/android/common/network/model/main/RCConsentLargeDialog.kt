/*
 * Holds the title, subtitle, buttons, tabs and necessary warning of a large consent dialog. It is
 * read from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: title, subtitle,
 * buttons, tabs, necessaryWarning. Each nested object is preceded by an int presence flag.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsentLargeDialog(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "buttons")
    val buttons: RCConsentLargeDialogButtons? = null,
    @Json(name = "tabs")
    val tabs: RCConsentTabs? = null,
    @Json(name = "necessary_warning")
    val necessaryWarning: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        // A 0 marks a missing nested object and a 1 means its own fields follow, so the reader
        // knows whether to call the nested creator.
        if (buttons == null) writeInt(0) else {
            writeInt(1)
            buttons.writeToParcel(dest, flags)
        }
        if (tabs == null) writeInt(0) else {
            writeInt(1)
            tabs.writeToParcel(dest, flags)
        }
        writeString(necessaryWarning)
    }

    /**
     * Naming the companion CREATOR lets Android find it as the static creator field that every
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<RCConsentLargeDialog> {
        override fun createFromParcel(parcel: Parcel): RCConsentLargeDialog {
            return with(parcel) {
                // Each readInt consumes the presence flag written before a nested object. Reading
                // out of step with writeToParcel would shift every later field.
                RCConsentLargeDialog(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else RCConsentLargeDialogButtons.createFromParcel(parcel),
                    if (readInt() == 0) null else RCConsentTabs.CREATOR.createFromParcel(parcel),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<RCConsentLargeDialog?> {
            return arrayOfNulls(size)
        }
    }
}
