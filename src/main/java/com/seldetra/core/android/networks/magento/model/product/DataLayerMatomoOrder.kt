/*
 * Holds an order's totals and its payment and fulfillment details, read from the JSON keys named
 * in the annotations, and lets the order be passed between Android components by writing it to a
 * Parcel and reading it back. The Parcel constructor and writeToParcel must use the same field
 * order: id, then the five nullable amounts, then the three strings. CREATOR is how Android
 * rebuilds an instance from a Parcel.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi decodes this class through DataLayerMatomoOrderJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class DataLayerMatomoOrder(
    @Json(name = "id") val id: String? = null,
    @Json(name = "grand_total") val grandTotal: Double? = null,
    @Json(name = "sub_total") val subTotal: Double? = null,
    @Json(name = "tax") val tax: Double? = null,
    @Json(name = "shipping") val shipping: Double? = null,
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "fulfillment") val fulfillment: String? = null,
    @Json(name = "fulfillment_extra") val fulfillmentExtra: String? = null,
) : Parcelable {
    // Each Double is preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel): this(
            id = parcel.readString(),
            grandTotal = if (parcel.readInt() == 0) null else parcel.readDouble(),
            subTotal = if (parcel.readInt() == 0) null else parcel.readDouble(),
            tax = if (parcel.readInt() == 0) null else parcel.readDouble(),
            shipping = if (parcel.readInt() == 0) null else parcel.readDouble(),
            discount = if (parcel.readInt() == 0) null else parcel.readDouble(),
            paymentMethod = parcel.readString(),
            fulfillment = parcel.readString(),
            fulfillmentExtra = parcel.readString()
    )

    /**
     * Each amount is written as an int flag followed by its value only when present. For example,
     * grandTotal = 12.5 writes 1 and then 12.5, while null writes only 0, which is why the reader
     * checks the flag before calling readDouble. The flags argument is ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The let block yields 1 for a non-null value, and the elvis operator turns null into 0.
        dest.writeInt(grandTotal?.let { return@let 1 } ?: 0)
        grandTotal?.let { dest.writeDouble(it) }
        dest.writeInt(subTotal?.let { return@let 1 } ?: 0)
        subTotal?.let { dest.writeDouble(it) }
        dest.writeInt(tax?.let { return@let 1 } ?: 0)
        tax?.let { dest.writeDouble(it) }
        dest.writeInt(shipping?.let { return@let 1 } ?: 0)
        shipping?.let { dest.writeDouble(it) }
        dest.writeInt(discount?.let { return@let 1 } ?: 0)
        discount?.let { dest.writeDouble(it) }
        dest.writeString(paymentMethod)
        dest.writeString(fulfillment)
        dest.writeString(fulfillmentExtra)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DataLayerMatomoOrder> {
        override fun createFromParcel(parcel: Parcel): DataLayerMatomoOrder {
            return DataLayerMatomoOrder(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for Android to fill.
         */
        override fun newArray(size: Int): Array<DataLayerMatomoOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataLayerMatomoOrder> = Creator()
    }
}
