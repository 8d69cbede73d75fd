/*
 * Models a consignment ticket and converts between it and the network types. Ticket is Parcelable
 * by hand, so writeToParcel and Creator must handle fields in the same order, with nullable ints
 * stored as a presence flag then the value, and products as a count then each product's own parcel
 * form. Three function values map a TicketResponse to a Ticket, a product response to a
 * TicketProduct, and a TicketProduct to a request body, filling missing fields with empty strings
 * or zero.
 */
package com.seldetra.core.android.consignment.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.common.network.model.consignment.TickerProductRequest
import com.seldetra.core.android.common.network.model.consignment.TickerProductResponse
import com.seldetra.core.android.common.network.model.consignment.TicketImageRequest
import com.seldetra.core.android.common.network.model.consignment.TicketResponse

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
     * A null date still yields the prefix, giving "Update at: ".
     */
    fun formatApprovedDate(): String {
        return "Update at: ${approvedDate ?: ""}"
    }

    fun formatTicketNumber(): String {
        // Shows at most the last five characters: 1234567 becomes "34567", 42 stays "42", and null
        // gives an empty string.
        return number?.toString()?.takeLast(5) ?: ""
    }

    /**
     * Field order here is the contract with Creator.createFromParcel; changing one side without
     * the other misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value.
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number)
        }
        parcel.writeString(approvedDate)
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
            // A zero flag means null and no value follows; any other flag reads the next int as
            // the value.
            val number = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val approvedDate = parcel.readString()
            val productCount = parcel.readInt()
            val products = ArrayList<TicketProduct>(productCount)
            for (i in 0 until productCount) {
                // Each product reads itself from the current parcel position, so the products must
                // be read before store.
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

val ticketResponseToTicket: (TicketResponse) -> Ticket = { ticketResponse ->
    Ticket(
        transactionId = when (ticketResponse.transaction_id) {
            // A transaction id of 0 is treated the same as an absent one.
            null, 0 -> null
            else -> ticketResponse.transaction_id
        },
        approvedDate = ticketResponse.updated_at,
        store = ticketResponse.store_code,
        statusLabel = ticketResponse.status_label,
        number = ticketResponse.id,
        statusCode = ticketResponse.status,
        products = ticketResponse.products?.map(
            ticketProductResponseToTicketProduct
        ) ?: listOf(),
        comment = ticketResponse.comment
    )
}

/**
 * Missing fields become empty strings or id 0; the response name fills both model and name, and
 * only the first image's URL is kept, or an empty string when there are no images.
 */
val ticketProductResponseToTicketProduct: (TickerProductResponse) -> TicketProduct = { ticketProductResponse ->
    TicketProduct(
        id = ticketProductResponse.id ?: 0,
        model = ticketProductResponse.name ?: "",
        image = ticketProductResponse.images?.getOrNull(0)?.url ?: "",
        brand = ticketProductResponse.brand ?: "",
        name = ticketProductResponse.name ?: "",
        size = ticketProductResponse.size ?: "",
        condition = ticketProductResponse.condition ?: "",
        price = ticketProductResponse.price.toString(),
        color = ticketProductResponse.color ?: "",
        gender = ticketProductResponse.gender ?: "",
        listingSku = ticketProductResponse.listing_sku ?: ""
    )
}

/**
 * Builds a request with quantity fixed at 1 and the product's model sent as name; a price that is
 * not a valid number, such as "", becomes 0.0, while "12.5" gives 12.5.
 */
val ticketProductToTicketProductRequest: (TicketProduct) -> TickerProductRequest = { ticketProduct ->
    TickerProductRequest(
        brand = ticketProduct.brand,
        color = ticketProduct.color,
        condition = ticketProduct.condition,
        description = ticketProduct.description,
        gender = ticketProduct.gender,
        images = ticketProduct.userPhotos.map { image ->
            TicketImageRequest(
                name = image.name,
                path = image.path,
                file = image.file
            )
        },
        name = ticketProduct.model,
        price = ticketProduct.price.toDoubleOrNull() ?: 0.0,
        qty = 1,
        size = ticketProduct.size
    )
}
