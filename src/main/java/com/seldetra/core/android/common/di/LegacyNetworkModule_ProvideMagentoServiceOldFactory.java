package com.seldetra.core.android.common.di;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import app.compose.tooltip.b9_2;

import pp.c_2;

import retrofit2.Retrofit;

public final class LegacyNetworkModule_ProvideMagentoServiceOldFactory implements c_2 {
    private final c_2 retrofitProvider;

    private LegacyNetworkModule_ProvideMagentoServiceOldFactory(c_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LegacyNetworkModule_ProvideMagentoServiceOldFactory create(c_2 retrofitProvider) {
        return new LegacyNetworkModule_ProvideMagentoServiceOldFactory(retrofitProvider);
    }

    /**
     * Static, so a service can be built from any Retrofit instance directly.
     */
    public static MagentoServiceOld provideMagentoServiceOld(Retrofit retrofit) {
        MagentoServiceOld provideMagentoServiceOld = LegacyNetworkModule.INSTANCE.provideMagentoServiceOld(retrofit);
        b9_2.b(provideMagentoServiceOld);
        return provideMagentoServiceOld;
    }

    @Override
    public MagentoServiceOld get() {
        // The Retrofit instance is taken from the provider on each call. A non-Retrofit value
        // fails with ClassCastException.
        return provideMagentoServiceOld((Retrofit) retrofitProvider.get());
    }
}
