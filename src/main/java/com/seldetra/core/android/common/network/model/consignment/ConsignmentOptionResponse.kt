/*
 * Holds one consignment option as a Parcelable label and value pair, with three transient extras
 * that never pass through JSON.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
public data class ConsignmentOptionResponse(
  val label: String,
  val value: String,
  @field:Transient
  val type: String? = null,
  @field:Transient
  val id: Int? = null,
  @field:Transient
  val isEnabled: Boolean? = null,
) : Parcelable
