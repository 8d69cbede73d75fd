/*
 * Wraps one customer under the JSON key customer. Parceling is delegated to the customer's own
 * format, so a parceled request holds only the customer's three strings.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoUserRequest(
    @Json(name = "customer")
    val customer: MagentoUserCustomerParam
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoUserRequest> = object : Parcelable.Creator<MagentoUserRequest> {
            // Reads with the customer's CREATOR, which mirrors writeToParcel because that method
            // writes only the customer.
            override fun createFromParcel(parcel: Parcel) = MagentoUserRequest(MagentoUserCustomerParam.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<MagentoUserRequest>(size)
        }
    }
    
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = customer.writeToParcel(parcel, flags)
}
