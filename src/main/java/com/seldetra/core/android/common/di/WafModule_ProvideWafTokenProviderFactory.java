package com.seldetra.core.android.common.di;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Produces a WAFTokenProvider from an Android Context and a WAFConfiguration, each read through
 * its own c_2 field.
 */
public final class WafModule_ProvideWafTokenProviderFactory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 wafConfigurationProvider;

  /**
   * Both parameters are c_2, so passing them in the wrong order compiles and only fails at the
   * casts in get().
   */
  private WafModule_ProvideWafTokenProviderFactory(c_2 contextProvider,
      c_2 wafConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.wafConfigurationProvider = wafConfigurationProvider;
  }

  @Override
  public WAFTokenProvider get() {
    // The context is asked before the configuration. If either throws, no token provider is built.
    // Both are asked again on every call.
    return provideWafTokenProvider((Context) contextProvider.get(), (WAFConfiguration) wafConfigurationProvider.get());
  }

  public static WafModule_ProvideWafTokenProviderFactory create(
      c_2 contextProvider, c_2 wafConfigurationProvider) {
    return new WafModule_ProvideWafTokenProviderFactory(contextProvider, wafConfigurationProvider);
  }

  public static WAFTokenProvider provideWafTokenProvider(Context context,
      WAFConfiguration wafConfiguration) {
    WAFTokenProvider wafTokenProvider = WafModule.INSTANCE.provideWafTokenProvider(context, wafConfiguration);
    b9_2.b(wafTokenProvider);
    return wafTokenProvider;
  }
}
