/*
 * Holds one archived order from the old system as Moshi maps it from JSON, with every field
 * nullable and null when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.seldetra.core.android.utils.converter.SingleToArray

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The order list is read through the SingleToArray qualifier.
 */
@JsonClass(generateAdapter = true)
data class OldSystemOrderArchiveDTO(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "date")
    val date: String? = null,
    @Json(name = "sitename")
    val sitename: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @SingleToArray
    @Json(name = "order")
    val order: List<OldSystemOrderDTO>? = null,
)
