/*
 * Holds the three optional button configurations found under main. Each one is null when its key
 * is missing.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCSunbitMain(
    @Json(name = "earn_button") val earnButton: RCSunbitMainEarnButton? = null,
    @Json(name = "info_button") val infoButton: RCSunbitMainInfoButton? = null,
    @Json(name = "manage_button") val manageButton: RCSunbitMainManageButton? = null
)
