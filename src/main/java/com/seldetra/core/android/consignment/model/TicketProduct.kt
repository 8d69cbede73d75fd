/*
 * Holds one consigned product's details as an immutable value that Android can pass between
 * components through a Parcel. writeToParcel writes the id, eleven strings, the photo count
 * followed by each photo, and then three more strings. Creator.createFromParcel reads them back in
 * exactly that order, so adding or reordering a field means changing both methods together. The
 * reader assumes every string was written non-null, and a null read throws.
 */
package com.seldetra.core.android.consignment.model

import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.common.network.model.consignment.ImageUploadResponse

import java.util.Locale

/**
 * Every field defaults to zero, an empty string or an empty list, so a blank ticket can be built
 * with no arguments.
 */
data class TicketProduct(
    val id: Int = 0,
    val model: String = "",
    val image: String = "",
    val brand: String = "",
    val name: String = "",
    val size: String = "",
    val condition: String = "",
    val conditionId: String = "",
    val price: String = "",
    val color: String = "",
    val gender: String = "",
    val genderId: String = "",
    val userPhotos: List<ImageUploadResponse> = emptyList(),
    val category: String = "",
    val description: String = "",
    val listingSku: String = ""
): Parcelable {

    // Falls back to 0.00 when the price is not a number
    val formattedPrice: String
        get() = "$${String.format(Locale.ENGLISH, "%.2f", price.toFloatOrNull() ?: 0f)}"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TicketProduct> = Creator()
    }

    class Creator : Parcelable.Creator<TicketProduct> {

        override fun createFromParcel(parcel: Parcel): TicketProduct {

            val id = parcel.readInt()
            val model = parcel.readString()!!
            val image = parcel.readString()!!
            val brand = parcel.readString()!!
            val name = parcel.readString()!!
            val size = parcel.readString()!!
            val condition = parcel.readString()!!
            val conditionId = parcel.readString()!!
            val price = parcel.readString()!!
            val color = parcel.readString()!!
            val gender = parcel.readString()!!
            val genderId = parcel.readString()!!
            // The count written by writeToParcel tells how many photo records follow before
            // category, and it also sizes the list up front.
            val photoSize = parcel.readInt()
            val userPhotos = ArrayList<ImageUploadResponse>(photoSize)
            repeat(photoSize) {
                // Each photo is rebuilt by ImageUploadResponse's own creator. That creator must
                // consume exactly what its writeToParcel wrote, or category, description and
                // listingSku read misaligned data.
                userPhotos.add(ImageUploadResponse.CREATOR.createFromParcel(parcel))
            }
            val category = parcel.readString()!!
            val description = parcel.readString()!!
            val listingSku = parcel.readString()!!
            return TicketProduct(
                id, model, image, brand, name, size, condition,
                conditionId, price, color, gender, genderId, userPhotos, category, description, listingSku
            )
        }

        /**
         * Returns an array of the requested length with every slot null, ready for the framework
         * to fill.
         */
        override fun newArray(size: Int): Array<TicketProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(id)
        dest.writeString(model)
        dest.writeString(image)
        dest.writeString(brand)
        dest.writeString(name)
        dest.writeString(size)
        dest.writeString(condition)
        dest.writeString(conditionId)
        dest.writeString(price)
        dest.writeString(color)
        dest.writeString(gender)
        dest.writeString(genderId)

        // Writing the count first lets createFromParcel know how many photo records to read.
        dest.writeInt(userPhotos.size)
        userPhotos.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(category)
        dest.writeString(description)
        dest.writeString(listingSku)
    }
}
