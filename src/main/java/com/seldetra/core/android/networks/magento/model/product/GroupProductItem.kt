/*
 * A single member of a grouped product, read from JSON through a Moshi adapter and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same
 * field order: condition, id, images, minPrice, name, position, price, size, sku, status. A null
 * String goes straight to writeString. Any other nullable field is first given an int flag, 1 for
 * present and 0 for null, and only then its value. A list is written as its length followed by
 * each element's own parcel form.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import java.util.Locale
import kotlin.jvm.JvmField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupProductItem(
    val condition: String? = null,
    val id: Int? = null,
    val images: List<BaseImageV2DTO>? = null,
    @Json(name = "min_price")
    val minPrice: Double? = null,
    val name: String? = null,
    val position: Int? = null,
    val price: Double? = null,
    @Json(name = "size")
    var size: List<MagentoProductsSizeDTO>? = null,
    val sku: String? = null,
    val status: Boolean? = null
): Parcelable {
    /**
     * Locale.ENGLISH keeps the decimal separator a period whatever the device locale. A null
     * minPrice gives "0.00", and 12.5 gives "12.50".
     */
    fun getMinPriceText(): String = String.format(Locale.ENGLISH, "%.2f", this.minPrice ?: 0.0)

    class Creator : Parcelable.Creator<GroupProductItem> {
        // Each flag is read before its value, and the value is read only if the flag is nonzero.
        // If one side's order changes without the other, every later field is read out of place.
        override fun createFromParcel(parcel: Parcel) = GroupProductItem(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<BaseImageV2DTO>().apply{repeat(parcel.readInt()){add(BaseImageV2DTO.CREATOR.createFromParcel(parcel))}},
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else ArrayList<MagentoProductsSizeDTO>().apply{repeat(parcel.readInt()){add(MagentoProductsSizeDTO.CREATOR.createFromParcel(parcel))}},
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        // Android uses this to allocate the typed array when unparceling a collection of items.
        override fun newArray(size: Int) = arrayOfNulls<GroupProductItem?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupProductItem> = GroupProductItem.Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(condition)
        // also returns its non-null receiver, so the elvis branch writes only the 0 flag, and only
        // when id is null.
        id?.also{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        images?.also{
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // The count written just before lets the reader's repeat call read back exactly this
            // many images.
            it.forEach{it.writeToParcel(parcel, flags)}
        } ?: parcel.writeInt(0)
        minPrice?.also{
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        position?.also{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        price?.also{
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        size?.also{
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach{it.writeToParcel(parcel, flags)}
        } ?: parcel.writeInt(0)
        parcel.writeString(sku)
        status?.also{
            parcel.writeInt(1)
            // The presence flag keeps false apart from null: null writes 0, false writes 1 then 0,
            // and true writes 1 then 1.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
