/*
 * Dagger Provider for a LoqateClient: get() takes a LoqateService, the type that
 * LoqateModule_ProvideLoqateServiceFactory supplies, and passes it to
 * LoqateModule.INSTANCE.provideLoqateClient.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.network.loqate.LoqateService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class LoqateModule_ProvideLoqateClientFactory implements Provider {
    private final Provider loqateServiceProvider;

    private LoqateModule_ProvideLoqateClientFactory(Provider loqateServiceProvider) {
        this.loqateServiceProvider = loqateServiceProvider;
    }

    public static LoqateModule_ProvideLoqateClientFactory create(Provider loqateServiceProvider) {
        return new LoqateModule_ProvideLoqateClientFactory(loqateServiceProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static LoqateClient provideLoqateClient(LoqateService loqateService) {
        LoqateClient provideLoqateClient = LoqateModule.INSTANCE.provideLoqateClient(loqateService);
        Preconditions.checkNotNullFromProvides(provideLoqateClient);
        return provideLoqateClient;
    }

    @Override
    public LoqateClient get() {
        // Casting to LoqateService means a provider of another type fails here with
        // ClassCastException.
        return provideLoqateClient((LoqateService) loqateServiceProvider.get());
    }
}
