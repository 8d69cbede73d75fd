/*
 * Wraps an optional address block as a parcelable request body whose only JSON key is
 * addressInformation.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShippingInformationParam(
    @Json(name = "addressInformation")
    val addressInformation: AddressInformation?
) : Parcelable
