/*
 * Holds the title, description and agreement text for an Android permission request, and each is
 * nullable with a default of null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStepRewardsPermissionsRequestAndroid(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "agreement_text") val agreementText: String? = null
)
