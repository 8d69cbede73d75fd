package com.seldetra.core.android.common.network.errorParser;

import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import pp.c_2;

public final class Non200SuccessInterceptor_Factory implements c_2 {
  private final c_2 analyticsHelperProvider;

  private Non200SuccessInterceptor_Factory(c_2 analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public Non200SuccessInterceptor get() {
    // Each call asks the provider again and builds a new interceptor. A provider value that is not
    // an AnalyticsHelper throws ClassCastException here.
    return newInstance((AnalyticsHelper) analyticsHelperProvider.get());
  }

  public static Non200SuccessInterceptor_Factory create(c_2 analyticsHelperProvider) {
    return new Non200SuccessInterceptor_Factory(analyticsHelperProvider);
  }

  public static Non200SuccessInterceptor newInstance(AnalyticsHelper analyticsHelper) {
    return new Non200SuccessInterceptor(analyticsHelper);
  }
}
