/*
 * Dagger Provider for MagentoServiceOld: get() takes a Retrofit from the provider given to
 * create() and passes it to LegacyNetworkModule.INSTANCE.provideMagentoServiceOld. A null result
 * throws NullPointerException.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class LegacyNetworkModule_ProvideMagentoServiceOldFactory implements Provider {
    private final Provider retrofitProvider;

    private LegacyNetworkModule_ProvideMagentoServiceOldFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LegacyNetworkModule_ProvideMagentoServiceOldFactory create(Provider retrofitProvider) {
        return new LegacyNetworkModule_ProvideMagentoServiceOldFactory(retrofitProvider);
    }

    public static MagentoServiceOld provideMagentoServiceOld(Retrofit retrofit) {
        MagentoServiceOld provideMagentoServiceOld = LegacyNetworkModule.INSTANCE.provideMagentoServiceOld(retrofit);
        Preconditions.checkNotNullFromProvides(provideMagentoServiceOld);
        return provideMagentoServiceOld;
    }

    @Override
    public MagentoServiceOld get() {
        // The provided object is cast to Retrofit, so a provider of another type fails here with
        // ClassCastException; each call fetches a new value from the provider.
        return provideMagentoServiceOld((Retrofit) retrofitProvider.get());
    }
}
