/*
 * Holds a product's name, URL and category list and passes them through a Parcel in the order
 * name, url, categories, reading them back in the same order. The category property joins the list
 * into a single display string.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataLayerMatomoProduct(
    @Json(name = "name") val name: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "categories") val categories: List<String?>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    /**
     * Null and blank entries are dropped and the rest are joined with ", ". For example, ["Shoes",
     * null, " ", "Sale"] gives "Shoes, Sale". A null list gives null, and a list with only blank
     * entries gives "".
     */
    val category: String?
        get() {
            return categories?.filterNot {
                it.isNullOrBlank()
            }?.joinToString(separator = ", ")
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        // A null list is written so that createStringArrayList reads it back as null.
        dest.writeStringList(categories)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DataLayerMatomoProduct> {
        override fun createFromParcel(parcel: Parcel): DataLayerMatomoProduct {
            return DataLayerMatomoProduct(parcel)
        }

        override fun newArray(size: Int): Array<DataLayerMatomoProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataLayerMatomoProduct> = Creator()
    }
}
