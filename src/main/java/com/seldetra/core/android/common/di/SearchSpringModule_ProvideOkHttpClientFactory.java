/*
 * Builds an OkHttpClient from a Flipper network plugin. get() reads the plugin from its stored
 * source, casts it and calls the static provideOkHttpClient, which asks
 * SearchSpringModule.INSTANCE for the client and throws if it is null.
 */
package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces a OkHttpClient from a NetworkFlipperPlugin read through a single Provider field.
 */
public final class SearchSpringModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider flipperNetworkProvider;

  private SearchSpringModule_ProvideOkHttpClientFactory(
      Provider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // A source holding anything other than a NetworkFlipperPlugin fails here with
    // ClassCastException.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static SearchSpringModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider) {
    return new SearchSpringModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = SearchSpringModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    // Rejects a null client with NullPointerException rather than returning it.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}
