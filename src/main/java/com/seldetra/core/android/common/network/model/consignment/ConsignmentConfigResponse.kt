/*
 * Pairs optional consignment data with a version string, each null when absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentConfigResponse(
    val data: ConsignmentDataResponse? = null,
    val version: String? = null,
)
