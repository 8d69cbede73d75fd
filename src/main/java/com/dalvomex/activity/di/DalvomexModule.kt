/*
 * Builds the configuration objects the app is wired with. The main config depends on the server
 * saved in user state, while the login, privacy, product, rewards, UI, navigation and tracking
 * providers are built from constants and build fields.
 */
package com.dalvomex.activity.di

import android.content.Context
import com.dalvomex.activity.BuildConfig
import com.dalvomex.activity.R
import com.dalvomex.activity.navigation.DalvomexBaseNavigation
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.PrivacyConfig
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.data_store.repository.UserStateDSRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.matomo.sdk.Tracker

/**
 * The app's bindings (the Dagger component calls these through the DalvomexModule_*Factory classes).
 */
class DalvomexModule {

    /** The server is the user-state setting `server_url`; while it is empty the live server is used. */
    fun provideKLModule(userState: UserStateDSRepository): MainAppConfig {
        // runBlocking holds the calling thread until the first stored value arrives. first() reads
        // only that value, so a later change of server_url does not reach this config.
        val saved = runBlocking { userState.serverUrlFlow.first() }
        // For example, a saved value equal to STAGE_SERVER selects stage, and null or an empty
        // string selects LIVE_SERVER.
        val server = if (saved.isNullOrEmpty()) LIVE_SERVER else saved
        // isProdServer is an exact string match, so only a server equal to LIVE_SERVER counts as
        // production.
        return MainAppConfig(
            isDebug = BuildConfig.DEBUG_MODE,
            selectedServer = server,
            loqateKey = "YOUR_LOQATE_KEY",
            appId = BuildConfig.APPLICATION_ID,
            dbName = "dalvomex.db",
            awsWafUrl = "https://waf.storefront.example/",
            awsWafName = "storefront.example",
            isProdServer = server == LIVE_SERVER,
            liveSeverUrl = LIVE_SERVER,
            stageServerUrl = STAGE_SERVER,
        )
    }

    /**
     * The privacy config carried here supplies the terms and privacy links in the sign-up page's
     * fallback statement.
     */
    fun provideLoginModule(appContext: Context, privacyConfig: PrivacyConfig): LoginConfig =
        LoginConfig(R.drawable.dalvomex_logo, "YOUR_GOOGLE_SERVER_CLIENT_ID", privacyConfig)

    fun providePrivacyConfig(): PrivacyConfig =
        PrivacyConfig("Dalvomex", "https://www.shop.example/privacy-policy.html", "https://www.shop.example/terms-of-use")

    fun provideProductConfig(): ProductConfig = ProductConfig("139", 1)

    fun provideRewardConfig(): RewardsConfig = RewardsConfig("Earn points on every purchase.")

    /**
     * Several fields share one source: both logos use the same drawable, and so do both
     * placeholders; appSiteUrl and matomoUrlForScreen both take MATOMO_SCREEN_URL; and the store
     * link ends with the build's application id.
     */
    fun provideUIConfig(): UIConfig = UIConfig(
        appLogoSmall = R.drawable.dalvomex_logo,
        appLogoLarge = R.drawable.dalvomex_logo,
        splashScreenRaw = "",
        customerServiceNumber = "800-555-0100",
        customerServiceEmail = "support@shop.example",
        placeHolder = R.drawable.placeholder,
        wishListIconRed = R.drawable.ic_wish_red,
        wishListIconWhite = R.drawable.ic_wish_border,
        couponsCodeIconResId = R.drawable.icon_checkout_coupon,
        loopedInEnabled = false,
        appLinksToStore = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
        rewardsPointCheckoutIcon = R.drawable.icon_checkout_rewards,
        giftCardCheckoutIcon = R.drawable.icon_checkout_gift_white,
        appSiteUrl = BuildConfig.MATOMO_SCREEN_URL,
        appScheme = "dalvomex://",
        appSchemeAlternate = "dalvomexapp://",
        appInternalName = "Dalvomex",
        placeHolderImage = R.drawable.placeholder,
        isWishListEnabled = true,
        exclusiveIcon = R.drawable.ic_boost,
        backButtonIcon = R.drawable.ic_arrow_back_24,
        menuButtonIcon = R.drawable.icon_menu_white,
        legacyBanner = null,
        paypalDeeplink = BuildConfig.PAYPAL_RETURN_URL,
        paypalFallbackLink = BuildConfig.PAYPAL_FALLBACK_SCHEME,
        matomoUrlForScreen = BuildConfig.MATOMO_SCREEN_URL,
        matomoTrackerUrl = BuildConfig.MATOMO_URL,
        appVersionName = BuildConfig.VERSION_NAME,
    )

    /**
     * Each call creates a new navigator.
     */
    fun provideNavigation(): BaseNavigator = DalvomexBaseNavigation()

    fun provideMatomoTracker(context: Context, uiConfig: UIConfig, mainAppConfig: MainAppConfig): Tracker = Tracker()

    /**
     * The false argument means tracking starts without being opted out.
     */
    fun provideMixpanelAPi(appContext: Context): MixpanelAPI =
        MixpanelAPI.getInstance(appContext, "YOUR_MIXPANEL_TOKEN", false)

    /**
     * LIVE_SERVER is both the fallback and the value isProdServer is compared against; both URLs
     * are also passed into MainAppConfig.
     */
    companion object {
        const val LIVE_SERVER = "https://www.storefront.example/rest/"
        const val STAGE_SERVER = "https://stage.storefront.example/rest/"
    }
}
