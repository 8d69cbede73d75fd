/*
 * Dagger Provider for a CoroutineScope from NetworkModule.INSTANCE.provideEmissionScope. The
 * factory needs no inputs, so create() returns one shared instance.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkModule_ProvideEmissionScopeFactory implements Provider {

    /**
     * The JVM initializes this nested class on first access, so INSTANCE is built on the first
     * create() call and then reused.
     */
    public static final class InstanceHolder {
        static final NetworkModule_ProvideEmissionScopeFactory INSTANCE = new NetworkModule_ProvideEmissionScopeFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideEmissionScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope provideEmissionScope() {
        CoroutineScope provideEmissionScope = NetworkModule.INSTANCE.provideEmissionScope();
        Preconditions.checkNotNullFromProvides(provideEmissionScope);
        return provideEmissionScope;
    }

    @Override
    public CoroutineScope get() {
        return provideEmissionScope();
    }
}
