/*
 * Holds an optional image url that Moshi can read from JSON and Android can parcel.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class ReturnServiceImage(
  public val url: String? = null,
) : Parcelable
