/*
 * Supplies the user-state DataStore by asking UserStateDSModule.INSTANCE for it with a Context and
 * a CoroutineScope. Both come from Provider sources that create() stores and get() reads anew on
 * each call. This class keeps no DataStore of its own.
 */
package com.seldetra.core.android.data_store.module;

import androidx.datastore.core.DataStore;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserStateDSModule_ProvideUserStateDataStoreFactory
        implements Provider {
    private final Provider contextProvider;

    private final Provider scopeProvider;

    /**
     * Private, so instances come only through create().
     */
    private UserStateDSModule_ProvideUserStateDataStoreFactory(Provider contextProvider,
            Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static UserStateDSModule_ProvideUserStateDataStoreFactory
    create(Provider contextProvider, Provider scopeProvider) {
        return new UserStateDSModule_ProvideUserStateDataStoreFactory(contextProvider,
                scopeProvider);
    }

    /**
     * Static entry point that can also be used without a factory; it throws NullPointerException
     * when the module yields null.
     */
    public static DataStore provideUserStateDataStore(Context context, CoroutineScope scope) {
        DataStore dataStore =
                UserStateDSModule.INSTANCE.provideUserStateDataStore(context, scope);
        // Preconditions.checkNotNullFromProvides is applied to the result before returning, and the reference is returned
        // unchanged.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        // Context is read before the scope; either cast fails with ClassCastException if its
        // source yields another type.
        return provideUserStateDataStore((Context) contextProvider.get(),
                (CoroutineScope) scopeProvider.get());
    }
}
