/*
 * Dagger Provider for Moshi with no inputs; create() always returns the one factory kept in
 * InstanceHolder.
 */
package com.seldetra.core.android.common.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class NetworkModule_ProvideMoshiFactory implements Provider {

    public static final class InstanceHolder {
        static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideMoshiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Moshi provideMoshi() {
        Moshi provideMoshi = NetworkModule.INSTANCE.provideMoshi();
        Preconditions.checkNotNullFromProvides(provideMoshi);
        return provideMoshi;
    }

    @Override
    public Moshi get() {
        // Each call reaches NetworkModule.INSTANCE.provideMoshi again and rejects null.
        return provideMoshi();
    }
}
