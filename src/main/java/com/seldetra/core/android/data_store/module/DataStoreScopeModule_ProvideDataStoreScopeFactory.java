package com.seldetra.core.android.data_store.module;

import app.compose.tooltip.b9_2;

import pp.c_2;

import app.coroutines.y_2;

/**
 * This class has no dependencies, so create() hands out one shared instance from InstanceHolder.
 * That instance is built on first use of the holder class.
 */
public final class DataStoreScopeModule_ProvideDataStoreScopeFactory
        implements c_2 {
    public static DataStoreScopeModule_ProvideDataStoreScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static y_2 provideDataStoreScope() {
        y_2 scope = DataStoreScopeModule.INSTANCE.provideDataStoreScope();
        b9_2.b(scope);
        return scope;
    }

    @Override
    public y_2 get() {
        // The factory is shared, but the scope is not. Each get() calls the module again.
        return provideDataStoreScope();
    }

    public static final class InstanceHolder {
        static final DataStoreScopeModule_ProvideDataStoreScopeFactory INSTANCE =
                new DataStoreScopeModule_ProvideDataStoreScopeFactory();

        private InstanceHolder() {}
    }
}
