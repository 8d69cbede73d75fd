/*
 * Groups step-rewards permission request settings into android, android_fit and common sections,
 * and each section is nullable with a default of null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStepRewardsPermissionsRequest(
    @Json(name = "android") val android: RCStepRewardsPermissionsRequestAndroid? = null,
    @Json(name = "android_fit") val androidFit: RCStepRewardsPermissionsRequestAndroid? = null,
    @Json(name = "common") val common: RCStepRewardsPermissionsRequestCommon? = null
)
