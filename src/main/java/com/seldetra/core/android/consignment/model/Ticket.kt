package com.seldetra.core.android.consignment.model

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
    val number: Int?,
    val approvedDate: String?,
    val products: List<TicketProduct>,
    val store: String? = null,
    val statusLabel: String? = null,
    val statusCode: Int? = null,
    val comment: String? = null,
    val transactionId: Int? = null
) : Parcelable {
    /**
     * A null approvedDate yields "Update at: " with nothing after it.
     */
    fun formatApprovedDate(): String {
        return "Update at: ${approvedDate ?: ""}"
    }

    /**
     * Keeps at most the last five characters: 1234567 gives "34567", 42 stays "42", null gives "".
     */
    fun formatTicketNumber(): String {
        return number?.toString()?.takeLast(5) ?: ""
    }

    /**
     * Write order must match createFromParcel exactly, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value.
        if (number == null) {
            // For example, 12345 writes 1 then 12345, and null writes only 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number)
        }
        parcel.writeString(approvedDate)
        // The count goes first so the reader knows how many products follow.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeString(store)
        parcel.writeString(statusLabel)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(comment)
        if (transactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            // Any nonzero flag means a value follows; zero means null.
            val number = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val approvedDate = parcel.readString()
            val productCount = parcel.readInt()
            val products = ArrayList<TicketProduct>(productCount)
            for (i in 0 until productCount) {
                products.add(TicketProduct.CREATOR.createFromParcel(parcel))
            }
            val store = parcel.readString()
            val statusLabel = parcel.readString()
            val statusCode = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val comment = parcel.readString()
            val transactionId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            return Ticket(number, approvedDate, products, store, statusLabel, statusCode, comment, transactionId)
        }

        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }
}
