/*
 * A Parcelable pair of nullable field and value strings, written and read by hand.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

data class MoreInformationModel(
    var field: String? = null,
    var value: String? = null
) : Parcelable {

    /**
     * Writes field before value. createFromParcel reads them back in the same order, so changing
     * one side alone would swap the two properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreInformationModel> {
        override fun createFromParcel(parcel: Parcel): MoreInformationModel {
            return MoreInformationModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MoreInformationModel?> {
            return arrayOfNulls(size)
        }
    }

}
