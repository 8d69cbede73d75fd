/*
 * Holds an optional list of CTFilter conditions for JSON conversion.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTFilterGroup(
    val filters: List<CTFilter>? = null,
)
