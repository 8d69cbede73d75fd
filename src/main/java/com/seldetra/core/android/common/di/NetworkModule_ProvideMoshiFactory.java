package com.seldetra.core.android.common.di;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

public final class NetworkModule_ProvideMoshiFactory implements c_2 {

    public static final class InstanceHolder {
        /**
         * Initialized by the JVM on first access to the holder. Every create() returns this one
         * instance.
         */
        static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideMoshiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * No inputs. Each call asks NetworkModule.INSTANCE directly.
     */
    public static l0_2 provideMoshi() {
        l0_2 provideMoshi = NetworkModule.INSTANCE.provideMoshi();
        b9_2.b(provideMoshi);
        return provideMoshi;
    }

    @Override
    public l0_2 get() {
        return provideMoshi();
    }
}
