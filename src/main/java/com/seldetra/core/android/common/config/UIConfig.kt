/*
 * Holds one immutable set of app display and contact settings, such as icon values, links, schemes
 * and feature flags, passed around as a single value.
 */
package com.seldetra.core.android.common.config

/**
 * No parameter has a default, so every caller must supply every value, including an explicit null
 * for the optional banner, PayPal and Matomo entries. Being a data class, copy can change one
 * setting without rebuilding the rest.
 */
data class UIConfig(
    val appLogoSmall: Int,
    val appLogoLarge: Int,
    val splashScreenRaw: String,
    val customerServiceNumber: String,
    val customerServiceEmail: String,
    val placeHolder: Int,
    val wishListIconRed: Int,
    val wishListIconWhite: Int,
    val couponsCodeIconResId: Int,
    val loopedInEnabled: Boolean,
    val appLinksToStore: String,
    val rewardsPointCheckoutIcon: Int,
    val giftCardCheckoutIcon: Int,
    val appSiteUrl: String,
    val appScheme: String,
    val appSchemeAlternate: String,
    val appInternalName: String,
    val placeHolderImage: Int,
    val isWishListEnabled: Boolean,
    val exclusiveIcon: Int,
    val backButtonIcon: Int,
    val menuButtonIcon: Int,
    val legacyBanner: Int?,
    val paypalDeeplink: String?,
    val paypalFallbackLink: String?,
    val matomoUrlForScreen: String?,
    val matomoTrackerUrl: String?,
    val appVersionName: String
)
