package com.seldetra.core.android.common.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class NetworkModule_ProvideFlipperNetworkFactory implements c_2 {

    /**
     * The JVM initializes INSTANCE on first use of this holder, so create() always returns the
     * same factory, built lazily without explicit locking.
     */
    public static final class InstanceHolder {
        static final NetworkModule_ProvideFlipperNetworkFactory INSTANCE = new NetworkModule_ProvideFlipperNetworkFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideFlipperNetworkFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Takes no inputs. Each call asks NetworkModule.INSTANCE directly.
     */
    public static NetworkFlipperPlugin provideFlipperNetwork() {
        NetworkFlipperPlugin provideFlipperNetwork = NetworkModule.INSTANCE.provideFlipperNetwork();
        b9_2.b(provideFlipperNetwork);
        return provideFlipperNetwork;
    }

    @Override
    public NetworkFlipperPlugin get() {
        return provideFlipperNetwork();
    }
}
