package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.errorParser.Non200SuccessInterceptor;
import com.seldetra.core.android.common.waf.Waf202RetryInterceptor;
import com.seldetra.core.android.common.waf.WafInterceptor;
import com.seldetra.core.android.common.waf.WafTokenAwaitInterceptor;
import com.seldetra.core.android.data_store.repository.InstallationIdProvider;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

/**
 * Builds the main HTTP client from seven dependencies. This class caches nothing, so every get()
 * call asks the module for a new client. Any sharing of one client has to come from how this
 * factory is wrapped.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements c_2 {
  private final c_2 flipperNetworkProvider;

  private final c_2 uiConfigProvider;

  private final c_2 wafInterceptorProvider;

  private final c_2 non200SuccessInterceptorProvider;

  private final c_2 wafTokenAwaitInterceptorProvider;

  private final c_2 waf202RetryInterceptorProvider;

  private final c_2 installationIdProvider;

  /**
   * Private, so instances come only from create(), which takes the providers in this same
   * positional order.
   */
  private NetworkModule_ProvideOkHttpClientFactory(
      c_2 flipperNetworkProvider,
      c_2 uiConfigProvider, c_2 wafInterceptorProvider,
      c_2 non200SuccessInterceptorProvider,
      c_2 wafTokenAwaitInterceptorProvider,
      c_2 waf202RetryInterceptorProvider,
      c_2 installationIdProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.wafInterceptorProvider = wafInterceptorProvider;
    this.non200SuccessInterceptorProvider = non200SuccessInterceptorProvider;
    this.wafTokenAwaitInterceptorProvider = wafTokenAwaitInterceptorProvider;
    this.waf202RetryInterceptorProvider = waf202RetryInterceptorProvider;
    this.installationIdProvider = installationIdProvider;
  }

  @Override
  public c0_2 get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are never requested. A provider wired to the wrong type fails
    // here with ClassCastException, not in create().
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get(), (UIConfig) uiConfigProvider.get(), (WafInterceptor) wafInterceptorProvider.get(), (Non200SuccessInterceptor) non200SuccessInterceptorProvider.get(), (WafTokenAwaitInterceptor) wafTokenAwaitInterceptorProvider.get(), (Waf202RetryInterceptor) waf202RetryInterceptorProvider.get(), (InstallationIdProvider) installationIdProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      c_2 flipperNetworkProvider,
      c_2 uiConfigProvider, c_2 wafInterceptorProvider,
      c_2 non200SuccessInterceptorProvider,
      c_2 wafTokenAwaitInterceptorProvider,
      c_2 waf202RetryInterceptorProvider,
      c_2 installationIdProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(flipperNetworkProvider, uiConfigProvider, wafInterceptorProvider, non200SuccessInterceptorProvider, wafTokenAwaitInterceptorProvider, waf202RetryInterceptorProvider, installationIdProvider);
  }

  public static c0_2 provideOkHttpClient(NetworkFlipperPlugin flipperNetwork,
      UIConfig uiConfig, WafInterceptor wafInterceptor,
      Non200SuccessInterceptor non200SuccessInterceptor,
      WafTokenAwaitInterceptor wafTokenAwaitInterceptor,
      Waf202RetryInterceptor waf202RetryInterceptor,
      InstallationIdProvider installationIdProvider) {
    c0_2 okHttpClient = NetworkModule.INSTANCE.provideOkHttpClient(flipperNetwork, uiConfig, wafInterceptor, non200SuccessInterceptor, wafTokenAwaitInterceptor, waf202RetryInterceptor, installationIdProvider);
    b9_2.b(okHttpClient);
    return okHttpClient;
  }
}
