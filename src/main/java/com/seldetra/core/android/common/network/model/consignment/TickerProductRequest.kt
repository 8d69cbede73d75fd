/*
 * Holds an optional set of product fields. Each property defaults to null, so any subset may be
 * omitted when the object is built or parsed.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TickerProductRequest(
  val brand: String? = null,
  val color: String? = null,
  val condition: String? = null,
  val description: String? = null,
  val gender: String? = null,
  val images: List<TicketImageRequest>? = null,
  val name: String? = null,
  val price: Double? = null,
  val qty: Int? = null,
  val size: String? = null
)
