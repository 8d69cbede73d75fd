package com.seldetra.core.android.data_store.module;

import app.datastore.g_2;

import android.content.Context;

import app.compose.tooltip.b9_2;

import pp.c_2;

import app.coroutines.y_2;

/**
 * Each get() asks UserStateDSModule.INSTANCE for a data store with the current context and scope.
 * No instance is stored here, so repeated calls reach the module again.
 */
public final class UserStateDSModule_ProvideUserStateDataStoreFactory
        implements c_2 {
    private final c_2 contextProvider;

    private final c_2 scopeProvider;

    private UserStateDSModule_ProvideUserStateDataStoreFactory(c_2 contextProvider,
            c_2 scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static UserStateDSModule_ProvideUserStateDataStoreFactory
    create(c_2 contextProvider, c_2 scopeProvider) {
        return new UserStateDSModule_ProvideUserStateDataStoreFactory(contextProvider,
                scopeProvider);
    }

    public static g_2 provideUserStateDataStore(Context context, y_2 scope) {
        g_2 dataStore =
                UserStateDSModule.INSTANCE.provideUserStateDataStore(context, scope);
        // b9_2.b is applied to the result before returning, and the reference is returned
        // unchanged.
        b9_2.b(dataStore);
        return dataStore;
    }

    @Override
    public g_2 get() {
        return provideUserStateDataStore((Context) contextProvider.get(),
                (y_2) scopeProvider.get());
    }
}
