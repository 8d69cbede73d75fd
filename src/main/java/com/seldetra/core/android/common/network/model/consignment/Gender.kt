/*
 * Moshi-mapped id and label pair, both optional and null when absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gender(
    val id: String? = null,
    val label: String? = null
)
