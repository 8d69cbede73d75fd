package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [RCNewsletterAccount] data class.
 *
 * The Moshi adapter is generated as [RCNewsletterAccountJsonAdapter].
 *
 * @property text Text.
 * @property isEnabled Is enabled.
 * @property bottomText Bottom text.
 * @property defaultValue Nullable boolean which indicates default value.
 * @property amount Amount.
 * @property points Points.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Every property defaults to null, so an absent key and an explicit JSON null both yield null. The
 * adapter relies on these defaults for missing keys.
 */
data class RCNewsletterAccount(
    val text: String? = null,
    @Json(
        name = "is_enabled"
    )
    val isEnabled: Boolean? = null,
    @Json(
        name = "bottom_text"
    )
    val bottomText: String? = null,
    @Json(
        name = "default_value"
    )
    val defaultValue: Boolean? = null,
    @Json(
        name = "amount"
    )
    val amount: String? = null,
    @Json(
        name = "points"
    )
    val points: String? = null
)
