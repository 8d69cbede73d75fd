/*
 * Holds onboarding data from JSON: a permission request and a list of onboarding blocks, both
 * nullable and defaulting to null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCGreenRewardsOnBoarding(
    @Json(name = "permission_request") val permissionRequest: RCStepRewardsPermissionsRequest? = null,
    @Json(name = "onboarding_blocks") val onboardingBlocks: List<RCGreenRewardsOnboardingBlock>? = null,
)
