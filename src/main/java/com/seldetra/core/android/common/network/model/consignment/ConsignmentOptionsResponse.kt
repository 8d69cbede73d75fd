/*
 * Wraps the optional allow_store_code option list and maps config options onto
 * ConsignmentOptionResponse.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConsignmentOptionsResponse(
  @Json(name = "allow_store_code")
  public var allowStoreCode: List<ConsignmentOptionResponse>? = null,
)

/**
 * orEmpty turns a null title or value into an empty string, as both target fields are non-null.
 */
fun ConsignmentConfigOptionResponse.toConsignmentOptionResponse() = ConsignmentOptionResponse(
    label = title.orEmpty(),
    value = value.orEmpty(),
    type = type,
    id = id,
    isEnabled = isEnabled
)
