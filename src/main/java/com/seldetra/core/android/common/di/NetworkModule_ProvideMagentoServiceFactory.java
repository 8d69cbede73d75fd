/*
 * Dagger Provider for MagentoService: get() takes a Retrofit from the provider given to create()
 * and passes it to NetworkModule.INSTANCE.provideMagentoService, throwing NullPointerException if
 * the module returns null.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.network.magento.MagentoService;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMagentoServiceFactory implements Provider {
    private final Provider retrofitProvider;

    private NetworkModule_ProvideMagentoServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideMagentoServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideMagentoServiceFactory(retrofitProvider);
    }

    public static MagentoService provideMagentoService(Retrofit retrofit) {
        MagentoService provideMagentoService = NetworkModule.INSTANCE.provideMagentoService(retrofit);
        Preconditions.checkNotNullFromProvides(provideMagentoService);
        return provideMagentoService;
    }

    @Override
    public MagentoService get() {
        // The provided object is cast to Retrofit, so a provider of another type fails with
        // ClassCastException at this call.
        return provideMagentoService((Retrofit) retrofitProvider.get());
    }
}
