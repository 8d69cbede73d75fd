/*
 * Body of a return-service request with a ticket id, an option and customer data. All three are
 * required, and two of them use snake_case JSON names.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReturnServiceRequest(
  @Json(name = "ticket_id")
  public val ticketId: Int,
  @Json(name = "option")
  public val option: String,
  @Json(name = "customer_data")
  public val customerData: String,
)
