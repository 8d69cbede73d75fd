/*
 * Dagger factory that supplies the app-preferences DataStore by delegating to
 * AppPreferencesDSModule.INSTANCE with a Context and a CoroutineScope. create() only stores the
 * two Provider sources. get() reads both on each call, context first, and passes them to the
 * static provide method, which rejects a null result. The class keeps no DataStore of its own, so
 * each get() calls the module again.
 */
package com.seldetra.core.android.data_store.module;

import androidx.datastore.core.DataStore;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory
        implements Provider {
    /**
     * Must yield a Context; get() casts its value and throws ClassCastException for any other
     * type.
     */
    private final Provider contextProvider;

    private final Provider scopeProvider;

    private AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(
            Provider contextProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory
    create(Provider contextProvider, Provider scopeProvider) {
        return new AppPreferencesDSModule_ProvideAppPreferencesDataStoreFactory(contextProvider,
                scopeProvider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static DataStore provideAppPreferencesDataStore(Context context, CoroutineScope scope) {
        DataStore dataStore =
                AppPreferencesDSModule.INSTANCE.provideAppPreferencesDataStore(context, scope);
        // Preconditions.checkNotNullFromProvides is applied to the result before returning, and the same reference is returned.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        return provideAppPreferencesDataStore((Context) contextProvider.get(),
                (CoroutineScope) scopeProvider.get());
    }
}
