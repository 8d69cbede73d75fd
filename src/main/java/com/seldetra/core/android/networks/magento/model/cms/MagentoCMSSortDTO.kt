package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representation of a cms response sort data.
 */
@JsonClass(generateAdapter = true)
data class MagentoCMSSortDTO(

    @param:Json(name = "key")
    val key: String? = null,

    @param:Json(name = "direction")
    val direction: String? = null

) : Parcelable {

    /**
     * describes the content of this parcelable
     */
    override fun describeContents() = 0

    /**
     * allows to write to [Parcel]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: key first, then direction.
        dest.writeString(key)
        dest.writeString(direction)
    }

    /**
     * creator for this class
     */
    internal class Creator : Parcelable.Creator<MagentoCMSSortDTO> {
        override fun createFromParcel(source: Parcel): MagentoCMSSortDTO {
            // Arguments are positional, so the first string read becomes key. A null written by
            // writeString is read back as null.
            return MagentoCMSSortDTO(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<MagentoCMSSortDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * companion object for JvmField
     */
    companion object {
        /**
         * creator object for this class
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoCMSSortDTO> = Creator()
    }
}
