/*
 * Builds the Nextopia OkHttpClient from a NetworkFlipperPlugin alone, unlike the NetworkModule
 * client, which also takes config, interceptors and an installation id provider; each get()
 * delegates to NextopiaModule.INSTANCE.provideOkHttpClient.
 */
package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NextopiaModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider flipperNetworkProvider;

  private NextopiaModule_ProvideOkHttpClientFactory(
      Provider flipperNetworkProvider) {
    this.flipperNetworkProvider = flipperNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // The plugin is fetched and cast on every call; a provider yielding another type fails with a
    // ClassCastException.
    return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
  }

  public static NextopiaModule_ProvideOkHttpClientFactory create(
      Provider flipperNetworkProvider) {
    return new NextopiaModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin flipperNetwork) {
    OkHttpClient okHttpClient = NextopiaModule.INSTANCE.provideOkHttpClient(flipperNetwork);
    // Null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}
