/*
 * Each static setter assigns its value straight into the matching UIConfig or MainAppConfig field
 * of the given NewsLetterSubscriptionFragment, storing null unchanged.
 */
package com.seldetra.core.android.profile.newsLetterSubscription;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.config.MainAppConfig;

public final class NewsLetterSubscriptionFragment_MembersInjector {
  public static void injectUiConfig(NewsLetterSubscriptionFragment instance, UIConfig value) {
    instance.uiConfig = value;
  }

  public static void injectAppConfig(NewsLetterSubscriptionFragment instance, MainAppConfig value) {
    instance.appConfig = value;
  }
}
