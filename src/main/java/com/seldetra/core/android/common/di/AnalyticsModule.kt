/*
 * Dagger provider methods for analytics. Firebase Analytics and a Facebook app events logger are
 * built from the app context. With an injected Mixpanel instance, Matomo tracker and UI config,
 * they are combined into one AnalyticsHelper. Each provider is @Singleton, so one instance is
 * shared within its component.
 */
package com.seldetra.core.android.common.di

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.Provides
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Singleton
import org.matomo.sdk.Tracker

@Suppress("UNUSED")
object AnalyticsModule {
  @Provides
  @Singleton
  fun provideFirebaseAnalytics(appContext: Context): FirebaseAnalytics {
    return FirebaseAnalytics.getInstance(appContext)
  }

  @Provides
  @Singleton
  fun provideAppEventsLogger(appContext: Context): AppEventsLogger {
    return AppEventsLogger.newLogger(appContext)
  }

  /**
   * The Mixpanel parameter is nullable and passed on as is, so a null binding reaches
   * AnalyticsHelper unchanged.
   */
  @Provides
  @Singleton
  fun provideAnalyticsHelper(
    firebaseAnalytics: FirebaseAnalytics,
    appEventsLogger: AppEventsLogger,
    mixpanelApi: MixpanelAPI?,
    matomoTracker: Tracker,
    uiConfig: UIConfig,
  ): AnalyticsHelper {
    return AnalyticsHelper(
      firebaseAnalytics = firebaseAnalytics,
      appEventsLogger = appEventsLogger,
      mixpanelAPI = mixpanelApi,
      matomoTracker = matomoTracker,
      uiConfig = uiConfig,
    )
  }
}
