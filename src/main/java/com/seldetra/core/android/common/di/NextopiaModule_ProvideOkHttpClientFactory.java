package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

/**
 * This client is built from the Flipper plugin alone. None of the WAF, non-200 or installation-id
 * inputs given to NetworkModule's client are passed in here.
 */
public final class NextopiaModule_ProvideOkHttpClientFactory implements c_2 {
  private final c_2 flipperNetworkProvider;

  private NextopiaModule_ProvideOkHttpClientFactory(
      c_2 flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public c0_2 get() {
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static NextopiaModule_ProvideOkHttpClientFactory create(
      c_2 flipperNetworkProvider) {
    return new NextopiaModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static c0_2 provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    c0_2 okHttpClient = NextopiaModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    b9_2.b(okHttpClient);
    return okHttpClient;
  }
}
