package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

/**
 * Produces a c0_2 from a NetworkFlipperPlugin read through a single c_2 field.
 */
public final class SearchSpringModule_ProvideOkHttpClientFactory implements c_2 {
  private final c_2 flipperNetworkProvider;

  private SearchSpringModule_ProvideOkHttpClientFactory(
      c_2 flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public c0_2 get() {
    // Anything other than a NetworkFlipperPlugin from the field throws ClassCastException here.
    // Every call builds through the module again.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static SearchSpringModule_ProvideOkHttpClientFactory create(
      c_2 flipperNetworkProvider) {
    return new SearchSpringModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static c0_2 provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    c0_2 okHttpClient = SearchSpringModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    b9_2.b(okHttpClient);
    return okHttpClient;
  }
}
