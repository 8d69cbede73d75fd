/*
 * Holds analytics data parsed from JSON by Moshi and lets Android pass it between components as a
 * Parcelable. Serialization is written by hand: writeToParcel emits the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order to rebuild the object. Nested
 * items and the matomo object delegate to their own parcel code. The CREATOR field is how Android
 * finds the reader.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.utils.converter.SafeMatomoDL
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class DataLayer(

    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "value")
    val value: Double? = null,

    @Json(name = "items")
    val items: List<DataLayerItem?>? = null,

    @Json(name = "matomo")
    @SafeMatomoDL
    val matomo: com.seldetra.core.android.networks.magento.model.product.DataLayerMatomo? = null,

    @Json(name = "coupon")
    val coupon: String? = null,
    @Json(name = "shipping")
    val shipping: Double? = null,
    @Json(name = "tax")
    val tax: Double? = null,
    @Json(name = "transaction_id")
    val transactionId: String? = null,
    @Json(name = "affiliation")
    val affiliation: String? = null

) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Nullable Doubles and nested objects get an int flag first, 0 for null and 1 for present, with
   * the value following only when present. Strings are written directly because writeString
   * records null itself.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(currency)
    if (value == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(value)
    }
    // Items are written as a presence flag, then the count, then a flag and body for each element.
    // For example, listOf(a, null) writes 1, 2, 1, a's fields, 0.
    if (items == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(items.size)
      for (`val` in items) {
        if (`val` == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          `val`.writeToParcel(parcel, flags)
        }
      }
    }
      if (matomo == null){
          parcel.writeInt(0)
      } else {
          parcel.writeInt(1)
          matomo.writeToParcel(parcel, flags)
      }
      parcel.writeString(coupon)
    if (shipping == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(shipping)
    }
    if (tax == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(tax)
    }
    parcel.writeString(transactionId)
    parcel.writeString(affiliation)
  }


  class Creator : Parcelable.Creator<DataLayer> {
      /**
       * Reads must follow writeToParcel exactly. A field added, removed or reordered on only one
       * side shifts every later read.
       */
      override fun createFromParcel(source: Parcel): DataLayer {
          val currency = source.readString()
          var value: Double? = null
          if (source.readInt() != 0) {
              value = source.readDouble()
          }
          var items: MutableList<DataLayerItem?>? = null
          if (source.readInt() != 0) {
              val itemsSize = source.readInt()
              // A size of zero gives an empty list, which stays distinct from a null list written
              // with flag 0.
              items = ArrayList(itemsSize)
              for (i in 0 until itemsSize) {
                  items.add(
                      if (source.readInt() == 0) null
                      else parcelableCreator<DataLayerItem>().createFromParcel(source)
                  )
              }
          }
          var matomo: DataLayerMatomo? = null
          if (source.readInt() != 0){
              // parcelableCreator uses the nested class's own creator, so DataLayerItem and
              // DataLayerMatomo must keep their write and read orders in step too.
              matomo = parcelableCreator<DataLayerMatomo>().createFromParcel(source)
          }
          val coupon = source.readString()
          var shipping: Double? = null
          if (source.readInt() != 0) {
              shipping = source.readDouble()
          }
          var tax: Double? = null
          if (source.readInt() != 0) {
              tax = source.readDouble()
          }
          val transactionId = source.readString()
          val affiliation = source.readString()

          return DataLayer(
              currency,
              value,
              items,
              matomo,
              coupon,
              shipping,
              tax,
              transactionId,
              affiliation)
      }

      override fun newArray(size: Int): Array<DataLayer?> {
          return arrayOfNulls(size)
      }

  }

  companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<DataLayer> = Creator()
  }
}
