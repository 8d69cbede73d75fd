/*
 * Holds a raffle entry's product, store, pickup, sharing and registration data as mutable nullable
 * fields, and lets that data travel between Android components through a Parcel. The Parcel
 * constructor and writeToParcel form a matched pair that must read and write fields in the same
 * order. Nullable non-String values carry a leading 1/0 presence int, lists add a size int before
 * their elements, and nested objects delegate to their own parcel code. CREATOR routes the
 * framework's unparceling into the Parcel constructor, and two helpers answer simple questions
 * about the store and the venue list.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.networks.magento.model.DrawingStepsDataDTO
import com.seldetra.core.android.networks.magento.model.MagentoRaffleCode
import com.seldetra.core.android.networks.magento.model.RaffleBoostDTO
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * Every property is nullable with a null default, so an item can be built from partial data. As a
 * data class, its equals, hashCode and copy consider every constructor property.
 */
data class RaffleItem(
    var id: Long? = null,
    var selectedSize: String? = null,
    var availableSize: List<String>? = null,
    var productName: String? = null,
    var code: String? = null,
    var codes: List<MagentoRaffleCode>? = null,
    var labelStatus: String? = null,
    var releaseDateFormatted: String? = null,
    var releaseDate: String? = null,
    var expirationDateFormatted: String? = null,
    var releaseTimeFormatted: String? = null,
    var store: StoreLocatorItems? = null,
    var statusCode: String? = null,
    var token: String? = null,
    var instruction: String? = null,
    var locationRequired: Boolean? = null,
    var locationRadius: Double? = null,
    var pickupDateStartFormatted: String? = null,
    var pickupDateEndFormatted: String? = null,
    var imageLarge: String? = null,
    var pickupInformation: String? = null,
    var salesTokenIsUsed: Boolean? = null,
    var storeCode: String? = null,
    var alreadyRegistered: Boolean? = null,
    var pickUpTimeDescription: String? = null,
    var pickUpTimeDescriptionForDetail: String? = null,
    var raffleId: Int? = null,
    var registrationStatus: String? = null,
    var cardImage: String? = null,
    var shareText: String? = null,
    var shareUrl: String? = null,
    var venueLocations: List<VenueLocation>? = null,
    var optionLabel: String? = null,
    var raffleMode: RaffleMode? = null,
    var productSku: String? = null,
    var boostItems: List<RaffleBoostDTO>? = null,
    var configurableSku: String? = null,
    var drawingStepsData: DrawingStepsDataDTO? = null,
) : Parcelable {
    // Returns true when there is no store, when the store's storeCode is "999", or when its
    // isVirtual value equals 1. Any other isVirtual value, null included, falls through to false.
    // For example, a store with storeCode "12" and isVirtual 0 gives false.
    fun checkIsVirtual(): Boolean {
        if (store == null) return true
        store?.let {
            if (it.storeCode == "999") return true
            store?.isVirtual?.let { isVirtual ->
                if (isVirtual == 1) return true
            }
        }
        return false
    }

    // True only for a non-null list with at least one element; null and empty both give false.
    fun venueLocationExist(): Boolean {
        if (venueLocations.isNullOrEmpty()) {
            return false
        }
        return true
    }

    // Reads fields in exactly the order writeToParcel wrote them, so adding, removing or
    // reordering a field must change both methods. A 0 flag means null, and nothing more is read
    // for that field. For example, ints 1 and then long 42 restore id = 42.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Element count, then each element
            val size = parcel.readInt()
            // The list is presized to the written count. Each element is rebuilt by its own
            // CREATOR, which consumes that element's bytes so that the next read lines up.
            val codes = ArrayList<MagentoRaffleCode>(size)
            repeat(size) { codes.add(MagentoRaffleCode.CREATOR.createFromParcel(parcel)) }
            codes
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Only read when the flag was 1. The nested StoreLocatorItems parcel code decides how
            // many bytes this consumes.
            StoreLocatorItems.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            val venue = ArrayList<VenueLocation>(size)
            repeat(size) { venue.add(VenueLocation.CREATOR.createFromParcel(parcel)) }
            venue
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The enum is restored from its name. valueOf throws IllegalArgumentException if the
            // name matches no current constant, so renaming a RaffleMode constant changes what can
            // be read.
            RaffleMode.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            val boostList = ArrayList<RaffleBoostDTO>(size)
            repeat(size) { boostList.add(RaffleBoostDTO.CREATOR.createFromParcel(parcel)) }
            boostList
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            DrawingStepsDataDTO.CREATOR.createFromParcel(parcel)
        },
    )

    // Strings go straight through writeString, which records null itself, so only non-String
    // nullable fields need the 1/0 presence int. Booleans become 1/0 ints after the flag:
    // locationRequired = false writes 1 then 0, while null writes a single 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(selectedSize)
            // Paired with createStringArrayList in the reader; a null list round-trips without a
            // separate flag.
            writeStringList(availableSize)
            writeString(productName)
            writeString(code)
            codes?.let {
                writeInt(1)
                writeInt(it.size)
                // The count is written before the elements so the reader knows how many element
                // reads to perform. Each element writes itself with the same flags.
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
            writeString(labelStatus)
            writeString(releaseDateFormatted)
            writeString(releaseDate)
            writeString(expirationDateFormatted)
            writeString(releaseTimeFormatted)
            store?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(statusCode)
            writeString(token)
            writeString(instruction)
            locationRequired?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            locationRadius?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeString(pickupDateStartFormatted)
            writeString(pickupDateEndFormatted)
            writeString(imageLarge)
            writeString(pickupInformation)
            salesTokenIsUsed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(storeCode)
            alreadyRegistered?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(pickUpTimeDescription)
            writeString(pickUpTimeDescriptionForDetail)
            raffleId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(registrationStatus)
            writeString(cardImage)
            writeString(shareText)
            writeString(shareUrl)
            venueLocations?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
            writeString(optionLabel)
            raffleMode?.let {
                writeInt(1)
                // Written by name rather than ordinal, to match the valueOf call in the reader.
                writeString(it.name)
            } ?: writeInt(0)
            writeString(productSku)
            boostItems?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
            writeString(configurableSku)
            drawingStepsData?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    // Returns 0, declaring no special objects such as file descriptors in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RaffleItem> {
            override fun createFromParcel(parcel: Parcel): RaffleItem {
                return RaffleItem(parcel)
            }

            // Slots start as null for the caller to fill.
            override fun newArray(size: Int): Array<RaffleItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
