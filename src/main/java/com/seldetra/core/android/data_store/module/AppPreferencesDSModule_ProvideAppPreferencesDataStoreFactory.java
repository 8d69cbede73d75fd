package com.seldetra.core.android.data_store.module;

import app.datastore.g_2;

import android.content.Context;

import app.compose.tooltip.b9_2;

import pp.c_2;

import app.coroutines.y_2;

/**
 * Every get() asks AppPreferencesDSModule.INSTANCE for a data store with the current context and
 * scope. Nothing is cached here, so any reuse depends on the module or the caller.
 */
public final class AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory
        implements c_2 {
    private final c_2 contextProvider;

    private final c_2 scopeProvider;

    private AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(
            c_2 contextProvider, c_2 scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory
    create(c_2 contextProvider, c_2 scopeProvider) {
        return new AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(contextProvider,
                scopeProvider);
    }

    public static g_2 provideAppPreferencesDataStore(Context context, y_2 scope) {
        g_2 dataStore =
                AppPreferencesDSModule.INSTANCE.provideAppPreferencesDataStore(context, scope);
        // b9_2.b is applied to the result before returning, and the same reference is returned.
        b9_2.b(dataStore);
        return dataStore;
    }

    @Override
    public g_2 get() {
        return provideAppPreferencesDataStore((Context) contextProvider.get(),
                (y_2) scopeProvider.get());
    }
}
