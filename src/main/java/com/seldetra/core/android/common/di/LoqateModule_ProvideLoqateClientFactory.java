package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.network.loqate.LoqateService;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class LoqateModule_ProvideLoqateClientFactory implements c_2 {
    private final c_2 loqateServiceProvider;

    private LoqateModule_ProvideLoqateClientFactory(c_2 loqateServiceProvider) {
        this.loqateServiceProvider = loqateServiceProvider;
    }

    public static LoqateModule_ProvideLoqateClientFactory create(c_2 loqateServiceProvider) {
        return new LoqateModule_ProvideLoqateClientFactory(loqateServiceProvider);
    }

    /**
     * Static, so a client can be built from any LoqateService directly, without a provider.
     */
    public static LoqateClient provideLoqateClient(LoqateService loqateService) {
        LoqateClient provideLoqateClient = LoqateModule.INSTANCE.provideLoqateClient(loqateService);
        b9_2.b(provideLoqateClient);
        return provideLoqateClient;
    }

    @Override
    public LoqateClient get() {
        // The service is fetched on each call. A provider yielding another type fails here with
        // ClassCastException.
        return provideLoqateClient((LoqateService) loqateServiceProvider.get());
    }
}
