/*
 * Holds one reward-points block read from JSON; each of its six fields is nullable and defaults to
 * null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRewardPointsBlock(
    val title: String? = null,
    val width: Double? = null,
    val text: String? = null,
    val icon: String? = null,
    val type: String? = null,
    val url: String? = null
)
