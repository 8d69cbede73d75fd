/*
 * Supplies the remote-config DataStore from RemoteConfigDSModule.INSTANCE. The Context and
 * CoroutineScope sources given to create() are stored unresolved and read afresh on every get(),
 * which casts them and hands them to provideRemoteConfigDataStore. The factory holds no DataStore
 * itself, so each get() asks the module again.
 */
package com.seldetra.core.android.data_store.module;

import androidx.datastore.core.DataStore;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory
        implements Provider {
    /**
     * Must yield a Context; get() casts its value and throws ClassCastException otherwise.
     */
    private final Provider contextProvider;

    private final Provider scopeProvider;

    private RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory(
            Provider contextProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory
    create(Provider contextProvider, Provider scopeProvider) {
        return new RemoteConfigDSModule_ProvideRemoteConfigDataStoreFactory(contextProvider,
                scopeProvider);
    }

    /**
     * Usable without a factory instance when both inputs are already resolved; a null result from
     * the module raises NullPointerException.
     */
    public static DataStore provideRemoteConfigDataStore(Context context, CoroutineScope scope) {
        DataStore dataStore =
                RemoteConfigDSModule.INSTANCE.provideRemoteConfigDataStore(context, scope);
        // Preconditions.checkNotNullFromProvides is applied to the result before returning, and the reference is returned
        // unchanged.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        return provideRemoteConfigDataStore((Context) contextProvider.get(),
                (CoroutineScope) scopeProvider.get());
    }
}
