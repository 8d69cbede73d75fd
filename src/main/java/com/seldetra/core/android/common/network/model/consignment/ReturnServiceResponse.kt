/*
 * Return-service details that can be read from JSON and passed as a Parcelable. Every field is
 * nullable and defaults to null, so an empty object yields all nulls.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class ReturnServiceResponse(
  public val images: List<ReturnServiceImage>? = null,
  public val reason: String? = null,
  public val comment: String? = null,
  public val type: String? = null,
  public val option: String? = null,
  @Json(name = "customer_data")
  public val customerData: String? = null,
) : Parcelable
