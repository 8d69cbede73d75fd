/*
 * Defines a store record that can be passed between Android components as a Parcelable, carrying
 * contact details, coordinates, images, opening hours, a raffle release and product sizes.
 * writeToParcel flattens the fields in one fixed order, and the nested Creator reads them back in
 * exactly that order to rebuild the object. The companion CREATOR is how the platform finds that
 * Creator. setDistanceByUser separately fills distanceByUser from a given point and the store's
 * own coordinates.
 */
package com.seldetra.core.android.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.RaffleNewRelease
import com.seldetra.core.android.utils.UtilFunction

/**
 * Most fields are nullable and mutable. The two distance fields and their zero defaults are not
 * nullable, so they are written without a presence flag.
 */
data class StoreLocatorItems(
    var storeLocatorId: Int? = 0,
    var storeName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var state: String? = null,
    var city: String? = null,
    var zipcode: String? = null,
    var sortorder: Int? = 0,
    var baseImage: String? = null,
    var openingHour: StoreLocatorOpeningHour? = null,
    var distanceByUser: Float = 0F,
    var distanceFromApi: Double = 0.0,
    var raffleNewRelease: RaffleNewRelease? = null,
    var baseImageMedium: String? = null,
    var baseImageLarger: String? = null,
    var imageList: List<String>? = null,
    var isFavorite: Boolean? = false,
    var storeCode: String? = "",
    var productSizeList: List<ProductSize>? = null,
    var isSelectable: Boolean? = false,
    var isVirtual: Int? = 0
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied into a local so Kotlin can smart-cast it to non-null
        // inside the else branch.
        val storeLocatorId = storeLocatorId
        if (storeLocatorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeLocatorId)
        }
        // Parcel.writeString records null on its own, so string fields need no separate flag.
        parcel.writeString(storeName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(address)
        val latitude = latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(zipcode)
        val sortorder = sortorder
        if (sortorder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortorder)
        }
        parcel.writeString(baseImage)
        val openingHour = openingHour
        if (openingHour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline rather than through writeParcelable. The reader
            // must therefore call StoreLocatorOpeningHour.CREATOR directly at the same position.
            openingHour.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(distanceByUser)
        parcel.writeDouble(distanceFromApi)
        val raffleNewRelease = raffleNewRelease
        if (raffleNewRelease == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            raffleNewRelease.writeToParcel(parcel, flags)
        }
        parcel.writeString(baseImageMedium)
        parcel.writeString(baseImageLarger)
        // writeStringList handles a null list itself, and createStringArrayList reverses it on
        // read.
        parcel.writeStringList(imageList)
        val isFavorite = isFavorite
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag, a Boolean is stored as an int: true writes 1 then 1, false
            // writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
        parcel.writeString(storeCode)
        val productSizeList = productSizeList
        if (productSizeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is stored as presence flag, count, then each element. A list of two sizes
            // writes 1, 2 and then both items, while an empty list writes 1 then 0.
            parcel.writeInt(productSizeList.size)
            for (productSize in productSizeList) {
                productSize.writeToParcel(parcel, flags)
            }
        }
        val isSelectable = isSelectable
        if (isSelectable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelectable) 1 else 0)
        }
        val isVirtual = isVirtual
        if (isVirtual == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVirtual)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires a non-null point and non-null latitude and longitude, since the !! operators throw
     * otherwise. The result comes from UtilFunction.getDistance and replaces any previous value.
     */
    fun setDistanceByUser(to: LatLng?) {
        distanceByUser = UtilFunction.getDistance(to!!, LatLng(latitude!!,longitude!!))
    }

    /**
     * Each read must mirror writeToParcel in type and order. Reading one field out of step shifts
     * every value after it.
     */
    class Creator : Parcelable.Creator<StoreLocatorItems> {
        override fun createFromParcel(parcel: Parcel): StoreLocatorItems {
            // The flag int is read first. Only when it is non-zero is the value itself read,
            // matching the flag-then-value layout.
            val storeLocatorId = if (parcel.readInt() == 0) null else parcel.readInt()
            val storeName = parcel.readString()
            val phone = parcel.readString()
            val email = parcel.readString()
            val address = parcel.readString()
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val state = parcel.readString()
            val city = parcel.readString()
            val zipcode = parcel.readString()
            val sortorder = if (parcel.readInt() == 0) null else parcel.readInt()
            val baseImage = parcel.readString()
            val openingHour = if (parcel.readInt() == 0) null
            else StoreLocatorOpeningHour.CREATOR.createFromParcel(parcel)
            val distanceByUser = parcel.readFloat()
            val distanceFromApi = parcel.readDouble()
            val raffleNewRelease = if (parcel.readInt() == 0) null
            else RaffleNewRelease.CREATOR.createFromParcel(parcel)
            val baseImageMedium = parcel.readString()
            val baseImageLarger = parcel.readString()
            // createStringArrayList returns null when writeStringList was given null.
            val imageList = parcel.createStringArrayList()
            val isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val storeCode = parcel.readString()
            val productSizeList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProductSize>(size)
                var index = 0
                // The loop reads exactly the stored count. A count of 0 yields an empty list, not
                // null.
                while (index != size) {
                    list.add(ProductSize.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            val isSelectable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isVirtual = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return StoreLocatorItems(
                storeLocatorId,
                storeName,
                phone,
                email,
                address,
                latitude,
                longitude,
                state,
                city,
                zipcode,
                sortorder,
                baseImage,
                openingHour,
                distanceByUser,
                distanceFromApi,
                raffleNewRelease,
                baseImageMedium,
                baseImageLarger,
                imageList,
                isFavorite,
                storeCode,
                productSizeList,
                isSelectable,
                isVirtual
            )
        }

        /**
         * Gives the platform a typed array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<StoreLocatorItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocatorItems> = Creator()
    }
}
