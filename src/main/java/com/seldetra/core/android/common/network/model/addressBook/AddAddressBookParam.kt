/*
 * Request body holding an optional customer, which Moshi can turn into JSON and which can be
 * passed between Android components as a Parcelable.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddAddressBookParam(
    @Json(name = "customer") val customer: CustomerParam?
) : Parcelable
