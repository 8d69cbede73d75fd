/*
 * A parcelable JSON model with an optional "order" object and a nullable list of nullable "items";
 * both default to null when absent.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DataLayerMatomo(
    @Json(name = "order") val order: DataLayerMatomoOrder? = null,
    @Json(name = "items") val items: List<DataLayerMatomoItem?>? = null
) : Parcelable
