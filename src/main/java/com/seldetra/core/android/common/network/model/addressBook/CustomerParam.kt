/*
 * Holds a customer's email, first and last name and an optional list of addresses, and can be read
 * and written both as JSON through Moshi and as an Android Parcel. On the Parcel path,
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order.
 * Any field that is added, removed or reordered must therefore change in both places together, or
 * every later read shifts.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
public data class CustomerParam(
    @Json(name = "email") public val email: String? = null,
    @Json(name = "firstname") public val firstname: String? = null,
    @Json(name = "lastname") public val lastname: String? = null,
    @Json(name = "addresses") public val addresses: List<AddressItemParam>? = null
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(email)
    dest.writeString(firstname)
    dest.writeString(lastname)
    val _addresses: List<AddressItemParam>? = addresses
    // A leading int flag tells a null list (0) from a present one (1). An empty list is written as
    // 1 then size 0, and it reads back as an empty list, not as null.
    if (_addresses == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(_addresses.size)
      val _it: Iterator<AddressItemParam> = _addresses.iterator()
      while (_it.hasNext()) {
        val item: AddressItemParam = _it.next()
        // Items carry no null flag or length of their own and are written inline one after
        // another. The reader must consume exactly size items, using the AddressItemParam creator.
        item.writeToParcel(dest, flags)
      }
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CustomerParam> = object : Parcelable.Creator<CustomerParam> {
      public override fun createFromParcel(source: Parcel): CustomerParam {
        val _email: String? = source.readString()
        val _firstname: String? = source.readString()
        val _lastname: String? = source.readString()
        val _rawAddresses: Int = source.readInt()
        val _addresses: List<AddressItemParam>? = if (_rawAddresses == 0) {
          null
        } else {
          val len: Int = source.readInt()
          val res: ArrayList<AddressItemParam> = ArrayList<AddressItemParam>(len)
          var i: Int = 0
          while (i != len) {
            // parcelableCreator looks up AddressItemParam's CREATOR, and each call consumes one
            // item's fields. For example, len 2 reads two items back to back before returning.
            res.add(parcelableCreator<AddressItemParam>().createFromParcel(source))
            i = i + 1
          }
          res
        }
        return CustomerParam(
          email = _email,
          firstname = _firstname,
          lastname = _lastname,
          addresses = _addresses
        )
      }

      public override fun newArray(size: Int): Array<CustomerParam?> = arrayOfNulls(size)
    }
  }
}
