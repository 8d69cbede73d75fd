/*
 * Holds a product's reward details. Moshi reads it from JSON, mapping the key earn_balance to
 * earnBalance, and Android can pass it between components as a Parcelable.
 */
package com.seldetra.core.android.base_ui.model.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductDetailRewardInfo(
    @Json(name = "earn_balance")
    var earnBalance: String? = null,
    var isKLRewards: Boolean? = false
) : Parcelable
