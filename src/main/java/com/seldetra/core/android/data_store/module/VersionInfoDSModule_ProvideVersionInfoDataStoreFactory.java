/*
 * Supplies the version-info DataStore. create() captures a Context source and a CoroutineScope
 * source without resolving them. Each get() resolves both, casts them and calls
 * provideVersionInfoDataStore, which delegates to VersionInfoDSModule.INSTANCE. No result is kept
 * between calls.
 */
package com.seldetra.core.android.data_store.module;

import androidx.datastore.core.DataStore;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VersionInfoDSModule_ProvideVersionInfoDataStoreFactory
        implements Provider {
    /**
     * Read on every get(); it must yield a Context or the cast throws ClassCastException.
     */
    private final Provider contextProvider;

    private final Provider scopeProvider;

    private VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(
            Provider contextProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static VersionInfoDSModule_ProvideVersionInfoDataStoreFactory
    create(Provider contextProvider, Provider scopeProvider) {
        return new VersionInfoDSModule_ProvideVersionInfoDataStoreFactory(contextProvider,
                scopeProvider);
    }

    /**
     * Callers that hold resolved inputs can use this directly; a null from the module causes
     * NullPointerException.
     */
    public static DataStore provideVersionInfoDataStore(Context context, CoroutineScope scope) {
        DataStore dataStore =
                VersionInfoDSModule.INSTANCE.provideVersionInfoDataStore(context, scope);
        // Preconditions.checkNotNullFromProvides is applied to the result before returning, and the same reference is returned.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        return provideVersionInfoDataStore((Context) contextProvider.get(),
                (CoroutineScope) scopeProvider.get());
    }
}
