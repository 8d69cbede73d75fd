/*
 * Carries an optional list of filter groups under the JSON key filter_groups.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTSearchCriteria(
    @Json(name = "filter_groups")
    val filterGroups: List<CTFilterGroup>? = null,
)
