package com.seldetra.core.android.common.di;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.seldetra.core.android.common.config.MainAppConfig;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Produces a WAFConfiguration from the MainAppConfig read through one c_2 field.
 */
public final class WafModule_ProvideWafConfigurationFactory implements c_2 {
  private final c_2 appConfigProvider;

  private WafModule_ProvideWafConfigurationFactory(c_2 appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WAFConfiguration get() {
    // The field must yield a MainAppConfig, or this cast throws ClassCastException. The
    // configuration is built again on every call.
    return provideWafConfiguration((MainAppConfig) appConfigProvider.get());
  }

  public static WafModule_ProvideWafConfigurationFactory create(
      c_2 appConfigProvider) {
    return new WafModule_ProvideWafConfigurationFactory(appConfigProvider);
  }

  public static WAFConfiguration provideWafConfiguration(MainAppConfig appConfig) {
    WAFConfiguration wafConfiguration = WafModule.INSTANCE.provideWafConfiguration(appConfig);
    b9_2.b(wafConfiguration);
    return wafConfiguration;
  }
}
