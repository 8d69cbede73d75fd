package com.seldetra.core.android.common.network.model.main

import cp.Json
import cp.JsonClass

/**
 * Each button is optional; an absent key leaves it null.
 */
@JsonClass(generateAdapter = true)
data class RCSunbitMain(
    @Json(name = "earn_button") val earnButton: RCSunbitMainEarnButton? = null,
    @Json(name = "info_button") val infoButton: RCSunbitMainInfoButton? = null,
    @Json(name = "manage_button") val manageButton: RCSunbitMainManageButton? = null
)
