package com.dalvomex.activity.application

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.dalvomex.activity.BuildConfig
import com.dalvomex.activity.R
import com.dalvomex.activity.util.NotificationUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.selrotia.androidsdk.Selrotia
import com.selrotia.androidsdk.SelrotiaConfig
import com.selrotia.androidsdk.SelrotiaException
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
open class DalvomexAndroidApplications : Hilt_DalvomexAndroidApplications() {

    @Inject
    lateinit var networkFlipperPlugin: NetworkFlipperPlugin

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate() {
        super.onCreate()
        // The app and store the shared screens branch on: the shop menu loads for "Dalvomex", the home
        // page reads the slot that remote config's "dalvomex" pages fill (the athletic store's).
        UserStore.setInternalApplicationName("Dalvomex")
        UserStore.setUserSelectedStore("st_seldetra_athletic")
        // The keyword-search service's hosts (its autocomplete and its results).
        UserStore.setEndpointAutocompleteSearch("https://vector.nextopiasoftware.com/")
        UserStore.setNextopiaSearch("https://ecommerce-search.nextopiasoftware.com/")
        // Off in this build: the settings and test page stay hidden.
        UserStore.setDebugModeStatus(BuildConfig.DEBUG_MODE)
        // The image pipeline that the push service fetches a marketing image through, and the
        // channel that it posts on.
        Fresco.initialize(this)
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(NotificationUtils.ANDROID_CHANNEL_ID!!, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(NotificationUtils.ANDROID_CHANNEL_NAME).build()
        )
        setupSelrotia()
    }

    /**
     * Starts the events SDK that the app reaches through Selrotia.getInstance(). Its endpoint is a setting:
     * the system property `selrotia.endpoint`, else the string resource `selrotia_endpoint`.
     */
    override fun setupSelrotia() {
        val config = SelrotiaConfig()
        config.apiEndpoint = System.getProperty("selrotia.endpoint", getString(R.string.selrotia_endpoint))
        try {
            Selrotia.start(this, getString(R.string.selrotia_tracker_id), BuildConfig.APPLICATION_ID, config)
        } catch (ignored: SelrotiaException) {
        }
    }
}
