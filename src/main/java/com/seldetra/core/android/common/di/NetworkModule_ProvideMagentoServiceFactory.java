package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.magento.MagentoService;

import app.compose.tooltip.b9_2;

import pp.c_2;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMagentoServiceFactory implements c_2 {
    private final c_2 retrofitProvider;

    private NetworkModule_ProvideMagentoServiceFactory(c_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideMagentoServiceFactory create(c_2 retrofitProvider) {
        return new NetworkModule_ProvideMagentoServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a service can be built from any Retrofit instance without a provider.
     */
    public static MagentoService provideMagentoService(Retrofit retrofit) {
        MagentoService provideMagentoService = NetworkModule.INSTANCE.provideMagentoService(retrofit);
        b9_2.b(provideMagentoService);
        return provideMagentoService;
    }

    @Override
    public MagentoService get() {
        // Retrofit is fetched on each call. A provider yielding another type fails here with
        // ClassCastException.
        return provideMagentoService((Retrofit) retrofitProvider.get());
    }
}
