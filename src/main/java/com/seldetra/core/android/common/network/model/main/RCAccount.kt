/*
 * Models account settings read from JSON, grouping feature flags, newsletter sections, terms text
 * and guest content under their snake_case keys. Every property defaults to null, so a payload may
 * leave out any key and still decode.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCAccount(
    @Json(name = "is_loyalty_enabled") val isLoyaltyEnabled: Boolean? = null,
    @Json(name = "is_coupons_enabled") val isCouponsEnabled: Boolean? = null,
    @Json(name = "loyalty_activation_delay") val loyaltyActivationDelay: Int? = null,
    @Json(name = "newsletter_account") val newsletterAccount: RCNewsletterAccount? = null,
    @Json(name = "newsletter_checkout") val newsletterCheckout: RCNewsletterCheckout? = null,
    @Json(name = "newsletter_signup") val newsletterSignup: RCNewsletterSignup? = null,
    @Json(name = "terms_signin") val termsSignin: String? = null,
    @Json(name = "terms_signup") val termsSignup: String? = null,
    @Json(name = "terms_order") val termsOrder: String? = null,
    @Json(name = "guest_content") val guestContent: RCAccountGuestContent? = null
)
