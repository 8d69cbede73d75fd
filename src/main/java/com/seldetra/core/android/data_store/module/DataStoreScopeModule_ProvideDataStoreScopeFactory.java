/*
 * Supplies the DataStore CoroutineScope from DataStoreScopeModule.INSTANCE with no inputs. Since
 * it needs no dependencies, create() always returns the single instance held by InstanceHolder,
 * which the JVM initializes on first access. get() calls the module on each call and fails with
 * NullPointerException on a null scope.
 */
package com.seldetra.core.android.data_store.module;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreScopeModule_ProvideDataStoreScopeFactory
        implements Provider {
    public static DataStoreScopeModule_ProvideDataStoreScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope provideDataStoreScope() {
        CoroutineScope scope = DataStoreScopeModule.INSTANCE.provideDataStoreScope();
        Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }

    @Override
    public CoroutineScope get() {
        return provideDataStoreScope();
    }

    public static final class InstanceHolder {
        static final DataStoreScopeModule_ProvideDataStoreScopeFactory INSTANCE =
                new DataStoreScopeModule_ProvideDataStoreScopeFactory();

        private InstanceHolder() {}
    }
}
