/*
 * Dagger Provider for a LoqateService: get() takes a Retrofit, the type
 * LoqateModule_ProvideRetrofitFactory supplies, and passes it to
 * LoqateModule.INSTANCE.provideLoqateService.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.loqate.LoqateService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class LoqateModule_ProvideLoqateServiceFactory implements Provider {
    private final Provider retrofitProvider;

    private LoqateModule_ProvideLoqateServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoqateModule_ProvideLoqateServiceFactory create(Provider retrofitProvider) {
        return new LoqateModule_ProvideLoqateServiceFactory(retrofitProvider);
    }

    /**
     * Static so callers with a Retrofit in hand can skip the factory; a null result becomes a
     * NullPointerException.
     */
    public static LoqateService provideLoqateService(Retrofit retrofit) {
        LoqateService provideLoqateService = LoqateModule.INSTANCE.provideLoqateService(retrofit);
        Preconditions.checkNotNullFromProvides(provideLoqateService);
        return provideLoqateService;
    }

    @Override
    public LoqateService get() {
        return provideLoqateService((Retrofit) retrofitProvider.get());
    }
}
