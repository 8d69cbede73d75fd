/*
 * Derives a WAFConfiguration from the app's MainAppConfig. get() reads and casts the config from
 * its source, and the static provideWafConfiguration asks WafModule.INSTANCE for the
 * configuration, throwing if it is null.
 */
package com.seldetra.core.android.common.di;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.seldetra.core.android.common.config.MainAppConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Produces a WAFConfiguration from the MainAppConfig read through one Provider field.
 */
public final class WafModule_ProvideWafConfigurationFactory implements Provider {
  private final Provider appConfigProvider;

  private WafModule_ProvideWafConfigurationFactory(Provider appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WAFConfiguration get() {
    // The config is read again on each call, and this class caches nothing.
    return provideWafConfiguration((MainAppConfig) appConfigProvider.get());
  }

  public static WafModule_ProvideWafConfigurationFactory create(
      Provider appConfigProvider) {
    return new WafModule_ProvideWafConfigurationFactory(appConfigProvider);
  }

  public static WAFConfiguration provideWafConfiguration(MainAppConfig appConfig) {
    WAFConfiguration wafConfiguration = WafModule.INSTANCE.provideWafConfiguration(appConfig);
    // A null configuration causes NullPointerException instead of being returned.
    Preconditions.checkNotNullFromProvides(wafConfiguration);
    return wafConfiguration;
  }
}
