/*
 * Dagger Provider for a NetworkFlipperPlugin with no inputs: create() returns the single instance
 * kept in InstanceHolder, and get() forwards to NetworkModule.INSTANCE.provideFlipperNetwork.
 */
package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class NetworkModule_ProvideFlipperNetworkFactory implements Provider {

    public static final class InstanceHolder {
        static final NetworkModule_ProvideFlipperNetworkFactory INSTANCE = new NetworkModule_ProvideFlipperNetworkFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideFlipperNetworkFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null plugin from the module is turned into a NullPointerException here.
     */
    public static NetworkFlipperPlugin provideFlipperNetwork() {
        NetworkFlipperPlugin provideFlipperNetwork = NetworkModule.INSTANCE.provideFlipperNetwork();
        Preconditions.checkNotNullFromProvides(provideFlipperNetwork);
        return provideFlipperNetwork;
    }

    @Override
    public NetworkFlipperPlugin get() {
        return provideFlipperNetwork();
    }
}
