package com.seldetra.core.android.common.network.model.consignment

/**
 * Null title and value become empty strings; the other fields pass through unchanged.
 */
fun ConsignmentConfigOptionResponse.toConsignmentOptionResponse() = ConsignmentOptionResponse(
    title = title.orEmpty(),
    value = value.orEmpty(),
    type = type,
    id = id,
    isEnabled = isEnabled
)
