package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [RCNewsletterCheckout] data class.
 *
 * The Moshi adapter is generated as [RCNewsletterCheckoutJsonAdapter].
 *
 * @property text Text.
 * @property isEnabled Is enabled.
 * @property bottomText Bottom text.
 * @property defaultValue Nullable boolean which indicates default value.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * All four properties default to null. The adapter passes a mask so that omitted keys fall back to
 * these defaults.
 */
data class RCNewsletterCheckout(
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
)
