package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.loqate.LoqateService;

import app.compose.tooltip.b9_2;

import pp.c_2;

import retrofit2.Retrofit;

public final class LoqateModule_ProvideLoqateServiceFactory implements c_2 {
    private final c_2 retrofitProvider;

    private LoqateModule_ProvideLoqateServiceFactory(c_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoqateModule_ProvideLoqateServiceFactory create(c_2 retrofitProvider) {
        return new LoqateModule_ProvideLoqateServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a service can be built from any Retrofit instance without a provider.
     */
    public static LoqateService provideLoqateService(Retrofit retrofit) {
        LoqateService provideLoqateService = LoqateModule.INSTANCE.provideLoqateService(retrofit);
        b9_2.b(provideLoqateService);
        return provideLoqateService;
    }

    @Override
    public LoqateService get() {
        // The Retrofit instance is fetched on every call. A provider yielding another type fails
        // with ClassCastException.
        return provideLoqateService((Retrofit) retrofitProvider.get());
    }
}
