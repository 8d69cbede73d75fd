/*
 * Holds one search value whose seven fields are all optional and default to null; Moshi maps it
 * from JSON and Android parcels it.
 */
package com.seldetra.core.android.networks.searchspring

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SPValue(
    val active: Boolean? = null,
    val count: Int? = null,
    val high: String? = null,
    val label: String? = null,
    val low: String? = null,
    val type: String? = null,
    val value: String? = null
) : Parcelable
