package com.seldetra.core.android.common.di;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Produces a WAFTokenProvider from an Android Context and a WAFConfiguration, each read through
 * its own Provider field.
 */
public final class WafModule_ProvideWafTokenProviderFactory implements Provider {
  private final Provider contextProvider;

  private final Provider wafConfigurationProvider;

  /**
   * Both parameters are Provider, so passing them in the wrong order compiles and only fails at the
   * casts in get().
   */
  private WafModule_ProvideWafTokenProviderFactory(Provider contextProvider,
      Provider wafConfigurationProvider) {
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
      Provider contextProvider, Provider wafConfigurationProvider) {
    return new WafModule_ProvideWafTokenProviderFactory(contextProvider, wafConfigurationProvider);
  }

  public static WAFTokenProvider provideWafTokenProvider(Context context,
      WAFConfiguration wafConfiguration) {
    WAFTokenProvider wafTokenProvider = WafModule.INSTANCE.provideWafTokenProvider(context, wafConfiguration);
    Preconditions.checkNotNullFromProvides(wafTokenProvider);
    return wafTokenProvider;
  }
}
