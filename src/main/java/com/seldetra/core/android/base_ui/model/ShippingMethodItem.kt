/*
 * Holds one shipping option (carrier and method codes, titles, prices, availability, error text
 * and expedited-delivery messages and schedule) as a mutable Parcelable so it can pass between
 * Android components. writeToParcel and createFromParcel must handle the fields in the same order.
 * Before each nullable number, boolean or schedule an int flag is written, 0 for null and 1 for
 * present, so the reader knows whether a value follows. The two helpers format the amount for
 * display and test for store pickup.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

data class ShippingMethodItem(
    var isSelected: Boolean = false,
    var carrierCode: String? = null,
    var methodCode: String? = null,
    var carrierTitle: String? = null,
    var methodTitle: String? = null,
    var amount: Double? = null,
    var baseAmount: Double? = null,
    var available: Boolean? = null,
    var errorMessage: String? = null,
    var priceExclTax: Double? = null,
    var priceInclTax: Double? = null,
    var expeditedShippingUse: Boolean? = null,
    var expeditedShippingDate: String? = null,
    var expeditedShippingTodayMessage: String? = null,
    var expeditedShippingTomorrowMessage: String? = null,
    var expeditedShippingCommonMessage: String? = null,
    var expeditedShippingVendorName: String? = null,
    var expeditedTimeZone: String? = null,
    var expeditedOnDayMessage: String? = null,
    var expeditedScheduleDTO: ExpeditedScheduleDTO? = null
) : Parcelable {

    /**
     * Formats with two decimals under the English locale, so the separator is a dot whatever the
     * device locale; 12.5 gives "12.50" and a null amount gives "0.00".
     */
    fun getAmountString(): String? {
        return (this.amount?.let { String.format(Locale.ENGLISH, "%.2f", it) }
            ?: String.format(Locale.ENGLISH, "%.2f", 0.0))
    }

    /**
     * Exact, case-sensitive match against STORE_PICKUP; a null carrierCode gives false.
     */
    fun isStorePickupMethod(): Boolean = this.carrierCode == STORE_PICKUP

    /**
     * The companion is named CREATOR so it serves as the Parcelable.Creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<ShippingMethodItem> {
        private const val STORE_PICKUP = "pickupstore"

        override fun createFromParcel(parcel: Parcel): ShippingMethodItem {
            // Reads in exactly the order writeToParcel writes; each readInt flag decides whether
            // the next value is read, so any change in order or count on one side shifts every
            // later read.
            return ShippingMethodItem(
                isSelected = ((parcel.readInt()) != 0),
                carrierCode = parcel.readString(),
                methodCode = parcel.readString(),
                carrierTitle = parcel.readString(),
                methodTitle = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                baseAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                available = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                errorMessage = parcel.readString(),
                priceExclTax = if (parcel.readInt() == 0) null else parcel.readDouble(),
                priceInclTax = if (parcel.readInt() == 0) null else parcel.readDouble(),
                expeditedShippingUse = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                expeditedShippingDate = parcel.readString(),
                expeditedShippingTodayMessage = parcel.readString(),
                expeditedShippingTomorrowMessage = parcel.readString(),
                expeditedShippingCommonMessage = parcel.readString(),
                expeditedShippingVendorName = parcel.readString(),
                expeditedTimeZone = parcel.readString(),
                expeditedOnDayMessage = parcel.readString(),
                expeditedScheduleDTO = if (parcel.readInt() == 0) null else parcelableCreator<ExpeditedScheduleDTO>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShippingMethodItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // isSelected is non-null, so it is a single int with no presence flag.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(carrierCode)
        dest.writeString(methodCode)
        dest.writeString(carrierTitle)
        dest.writeString(methodTitle)
        // For example 9.99 writes 1 then 9.99, while null writes only 0; the elvis is needed
        // because a var property cannot be smart-cast and is never reached with null.
        when (amount) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(amount ?: 0.0)
            }
        }
        when (baseAmount) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(baseAmount ?: 0.0)
            }
        }
        when (available) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (available == true) 1 else 0)
            }
        }
        dest.writeString(errorMessage)
        when (priceExclTax) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(priceExclTax ?: 0.0)
            }
        }
        when (priceInclTax) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(priceInclTax ?: 0.0)
            }
        }
        when (expeditedShippingUse) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (expeditedShippingUse == true) 1 else 0)
            }
        }
        dest.writeString(expeditedShippingDate)
        dest.writeString(expeditedShippingTodayMessage)
        dest.writeString(expeditedShippingTomorrowMessage)
        dest.writeString(expeditedShippingCommonMessage)
        dest.writeString(expeditedShippingVendorName)
        dest.writeString(expeditedTimeZone)
        dest.writeString(expeditedOnDayMessage)
        when (expeditedScheduleDTO) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The schedule writes its fields inline right after flag 1, where createFromParcel
                // expects them.
                expeditedScheduleDTO?.writeToParcel(dest, flags)
            }
        }
    }
}
