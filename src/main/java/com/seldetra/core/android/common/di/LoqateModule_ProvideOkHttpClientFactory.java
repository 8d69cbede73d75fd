/*
 * Dagger Provider for an OkHttpClient built by LoqateModule: get() takes a NetworkFlipperPlugin,
 * the type NetworkModule_ProvideFlipperNetworkFactory supplies, and passes it to
 * LoqateModule.INSTANCE.provideOkHttpClient.
 */
package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class LoqateModule_ProvideOkHttpClientFactory implements Provider {
    private final Provider flipperNetworkProvider;

    private LoqateModule_ProvideOkHttpClientFactory(Provider flipperNetworkProvider) {
        this.flipperNetworkProvider = flipperNetworkProvider;
    }

    public static LoqateModule_ProvideOkHttpClientFactory create(Provider flipperNetworkProvider) {
        return new LoqateModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
    }

    /**
     * Rejects a null client from the module with a NullPointerException via
     * checkNotNullFromProvides.
     */
    public static OkHttpClient provideOkHttpClient(NetworkFlipperPlugin networkFlipperPlugin) {
        OkHttpClient provideOkHttpClient = LoqateModule.INSTANCE.provideOkHttpClient(networkFlipperPlugin);
        Preconditions.checkNotNullFromProvides(provideOkHttpClient);
        return provideOkHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // A new value is requested from the plugin provider on every call; this factory caches
        // nothing.
        return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
    }
}
