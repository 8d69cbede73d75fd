/*
 * Holds the consent payload, made of optional dialogs and services, which Moshi reads from JSON
 * and Android components pass as a Parcelable. writeToParcel puts a presence flag before each
 * nested object, and Creator.createFromParcel reads them back in the same order, so the two
 * methods must change together.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCConsent(
    @Json(name = "dialogs")
    val dialogs: RCConsentDialogs? = null,
    @Json(name = "services")
    val services: RCConsentServices? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A 1 flag is followed by the nested object's own fields. A 0 flag writes nothing more, so a
     * null property costs one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dialogs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dialogs.writeToParcel(dest, flags)
        }
        if (services == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            services.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RCConsent> {
        override fun createFromParcel(parcel: Parcel): RCConsent {
            return RCConsent(
                if ((parcel.readInt() == 0)) null else RCConsentDialogs.CREATOR.createFromParcel(
                    parcel
                ),
                if ((parcel.readInt() == 0)) null else RCConsentServices.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<RCConsent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCConsent> = Creator()
    }
}
