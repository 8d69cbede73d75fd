/*
 * Moshi-mapped payload whose single nullable flag is read from "active_raffles" and stays null
 * when absent.
 */
package com.seldetra.core.android.networks.magento

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoActiveRaffleStatusDTO(
    @Json(name = "active_raffles") val activeRaffles: Boolean? = null,
)
