/*
 * Holds NewsLetterSubscriptionViewModel's fully qualified class name in one public static,
 * non-final string field.
 */
package com.seldetra.core.android.profile.newsLetterSubscription;

public final class NewsLetterSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel";
}
