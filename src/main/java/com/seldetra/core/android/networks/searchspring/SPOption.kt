/*
 * Holds one option's active value, direction, field and label, each nullable and defaulting to
 * null, and can be parcelled.
 */
package com.seldetra.core.android.networks.searchspring

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SPOption(val active: Int? = null, val direction: String? = null, val field: String? = null, val label: String? = null) : Parcelable
