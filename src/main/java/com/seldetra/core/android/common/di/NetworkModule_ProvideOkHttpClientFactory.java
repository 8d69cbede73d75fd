/*
 * Supplies a built OkHttpClient by pulling seven inputs from their own Provider instances on each
 * get() call and handing them to NetworkModule.INSTANCE.provideOkHttpClient. create() stores the
 * providers, get() resolves and casts them, and the static provideOkHttpClient rejects a null
 * result. Nothing is cached here, so each get() yields whatever the module builds for that call.
 */
package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.errorParser.Non200SuccessInterceptor;
import com.seldetra.core.android.common.waf.Waf202RetryInterceptor;
import com.seldetra.core.android.common.waf.WafInterceptor;
import com.seldetra.core.android.common.waf.WafTokenAwaitInterceptor;
import com.seldetra.core.android.data_store.repository.InstallationIdProvider;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  /**
   * All seven providers are raw Provider types, so the types they yield are checked only by the
   * casts in get(); a provider returning the wrong type fails there with a ClassCastException.
   */
  private final Provider flipperNetworkProvider;

  private final Provider uiConfigProvider;

  private final Provider wafInterceptorProvider;

  private final Provider non200SuccessInterceptorProvider;

  private final Provider wafTokenAwaitInterceptorProvider;

  private final Provider waf202RetryInterceptorProvider;

  private final Provider installationIdProvider;

  /**
   * Private so create() is the only way in; it only stores the providers and calls none of them,
   * so building the factory builds no dependency.
   */
  private NetworkModule_ProvideOkHttpClientFactory(
      Provider flipperNetworkProvider,
      Provider uiConfigProvider, Provider wafInterceptorProvider,
      Provider non200SuccessInterceptorProvider,
      Provider wafTokenAwaitInterceptorProvider,
      Provider waf202RetryInterceptorProvider,
      Provider installationIdProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.wafInterceptorProvider = wafInterceptorProvider;
    this.non200SuccessInterceptorProvider = non200SuccessInterceptorProvider;
    this.wafTokenAwaitInterceptorProvider = wafTokenAwaitInterceptorProvider;
    this.waf202RetryInterceptorProvider = waf202RetryInterceptorProvider;
    this.installationIdProvider = installationIdProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order,
    // flipper network first and installation id last, before the module method runs; an exception
    // from any of them ends the call before a client is built.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get(), (UIConfig) uiConfigProvider.get(), (WafInterceptor) wafInterceptorProvider.get(), (Non200SuccessInterceptor) non200SuccessInterceptorProvider.get(), (WafTokenAwaitInterceptor) wafTokenAwaitInterceptorProvider.get(), (Waf202RetryInterceptor) waf202RetryInterceptorProvider.get(), (InstallationIdProvider) installationIdProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider,
      Provider uiConfigProvider, Provider wafInterceptorProvider,
      Provider non200SuccessInterceptorProvider,
      Provider wafTokenAwaitInterceptorProvider,
      Provider waf202RetryInterceptorProvider,
      Provider installationIdProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(flipperNetworkProvider, uiConfigProvider, wafInterceptorProvider, non200SuccessInterceptorProvider, wafTokenAwaitInterceptorProvider, waf202RetryInterceptorProvider, installationIdProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build a client without a factory
   * instance.
   */
  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork,
      UIConfig uiConfig, WafInterceptor wafInterceptor,
      Non200SuccessInterceptor non200SuccessInterceptor,
      WafTokenAwaitInterceptor wafTokenAwaitInterceptor,
      Waf202RetryInterceptor waf202RetryInterceptor,
      InstallationIdProvider installationIdProvider) {
    OkHttpClient okHttpClient = NetworkModule.INSTANCE.provideOkHttpClient(flipperNetwork, uiConfig, wafInterceptor, non200SuccessInterceptor, wafTokenAwaitInterceptor, waf202RetryInterceptor, installationIdProvider);
    // Throws a NullPointerException if the module returned null, so get() never hands out a null
    // client.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}
