package com.seldetra.core.android.common.di;

import app.compose.tooltip.b9_2;

import pp.c_2;

import app.coroutines.y_2;

public final class NetworkModule_ProvideEmissionScopeFactory implements c_2 {

    /**
     * The JVM initializes INSTANCE on first access to this holder, so create() returns one shared
     * factory without explicit locking.
     */
    public static final class InstanceHolder {
        static final NetworkModule_ProvideEmissionScopeFactory INSTANCE = new NetworkModule_ProvideEmissionScopeFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideEmissionScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * There are no dependencies. Each call asks NetworkModule.INSTANCE directly.
     */
    public static y_2 provideEmissionScope() {
        y_2 provideEmissionScope = NetworkModule.INSTANCE.provideEmissionScope();
        b9_2.b(provideEmissionScope);
        return provideEmissionScope;
    }

    @Override
    public y_2 get() {
        return provideEmissionScope();
    }
}
