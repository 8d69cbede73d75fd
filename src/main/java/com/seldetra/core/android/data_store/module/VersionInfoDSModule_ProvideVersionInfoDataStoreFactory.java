package com.seldetra.core.android.data_store.module;

import app.datastore.g_2;

import android.content.Context;

import app.compose.tooltip.b9_2;

import pp.c_2;

import app.coroutines.y_2;

/**
 * Each get() asks VersionInfoDSModule.INSTANCE for a data store with the current context and
 * scope. Nothing is cached here, so any reuse depends on the module or the caller.
 */
public final class VersionInfoDSModule_ProvideVersionInfoDataStoreFactory
        implements c_2 {
    private final c_2 contextProvider;

    private final c_2 scopeProvider;

    private VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(
            c_2 contextProvider, c_2 scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static VersionInfoDSModule_ProvideVersionInfoDataStoreFactory
    create(c_2 contextProvider, c_2 scopeProvider) {
        return new VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(contextProvider,
                scopeProvider);
    }

    public static g_2 provideVersionInfoDataStore(Context context, y_2 scope) {
        g_2 dataStore =
                VersionInfoDSModule.INSTANCE.provideVersionInfoDataStore(context, scope);
        // b9_2.b is applied to the result before returning, and the same reference is returned.
        b9_2.b(dataStore);
        return dataStore;
    }

    @Override
    public g_2 get() {
        return provideVersionInfoDataStore((Context) contextProvider.get(),
                (y_2) scopeProvider.get());
    }
}
