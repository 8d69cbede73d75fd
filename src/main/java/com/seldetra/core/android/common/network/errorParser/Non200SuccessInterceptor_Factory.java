/*
 * Supplies Non200SuccessInterceptor objects to Dagger: create keeps a provider of the analytics
 * helper, and each get call asks it for a value and passes that value to newInstance, which runs
 * the constructor.
 */
package com.seldetra.core.android.common.network.errorParser;

import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class Non200SuccessInterceptor_Factory implements Provider {
  private final Provider analyticsHelperProvider;

  private Non200SuccessInterceptor_Factory(Provider analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public Non200SuccessInterceptor get() {
    // The raw Provider returns Object, so this cast is the only type check on the helper, and a
    // mismatch throws ClassCastException here.
    return newInstance((AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static Non200SuccessInterceptor_Factory create(Provider analyticsHelperProvider) {
    return new Non200SuccessInterceptor_Factory(analyticsHelperProvider);
  }

  public static Non200SuccessInterceptor newInstance(AnalyticsHelper analyticsHelper) {
    return new Non200SuccessInterceptor(analyticsHelper);
  }
}
