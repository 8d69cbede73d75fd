package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import app.compose.tooltip.b9_2;

import pp.c_2;

import ps.c0_2;

public final class LoqateModule_ProvideOkHttpClientFactory implements c_2 {
    private final c_2 flipperNetworkProvider;

    private LoqateModule_ProvideOkHttpClientFactory(c_2 flipperNetworkProvider) {
        this.flipperNetworkProvider = flipperNetworkProvider;
    }

    public static LoqateModule_ProvideOkHttpClientFactory create(c_2 flipperNetworkProvider) {
        return new LoqateModule_ProvideOkHttpClientFactory(flipperNetworkProvider);
    }

    /**
     * Static, so a client can be built from a plain NetworkFlipperPlugin without a provider.
     */
    public static c0_2 provideOkHttpClient(NetworkFlipperPlugin networkFlipperPlugin) {
        c0_2 provideOkHttpClient = LoqateModule.INSTANCE.provideOkHttpClient(networkFlipperPlugin);
        b9_2.b(provideOkHttpClient);
        return provideOkHttpClient;
    }

    @Override
    public c0_2 get() {
        // The plugin is fetched from its provider on each call. Another type fails here with
        // ClassCastException.
        return provideOkHttpClient((NetworkFlipperPlugin) flipperNetworkProvider.get());
    }
}
