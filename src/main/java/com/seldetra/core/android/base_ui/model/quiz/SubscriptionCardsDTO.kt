/*
 * Holds an optional subscription card config with a selection flag, read from JSON by Moshi and
 * passed between Android components through a Parcel. The Creator rebuilds an instance by reading
 * values in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.seldetra.core.android.base_ui.model.quiz

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SubscriptionCardsDTO(
    @Json(name = "config")
    val config: SubscriptionCardDTO? = null,
    val selected: Boolean = false,
) : Parcelable {
    class Creator : Parcelable.Creator<SubscriptionCardsDTO> {
        /**
         * A 0 flag gives a null config, and any nonzero flag reads a nested card. After that, any
         * nonzero int means selected is true.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionCardsDTO {
            return SubscriptionCardsDTO(
                if (parcel.readInt() == 0) null else parcelableCreator<SubscriptionCardDTO>().createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SubscriptionCardsDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionCardsDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether a config follows
        if (config != null) {
            parcel.writeInt(1)
            config.writeToParcel(
                parcel,
                flags,
            )
        } else {
            parcel.writeInt(0)
        }
        // Written after the config block so that it lines up with the second readInt in
        // createFromParcel.
        parcel.writeInt(if (selected) 1 else 0)
    }
}
