/*
 * Supplies the user-consent DataStore. get() pulls a Context and a CoroutineScope from the
 * Provider sources captured by create() and forwards them to UserConsentDSModule.INSTANCE through
 * provideUserConsentDataStore. Nothing is cached here, so each repeated get() call reaches the
 * module.
 */
package com.seldetra.core.android.data_store.module;

import androidx.datastore.core.DataStore;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserConsentDSModule_ProvideUserConsentDataStoreFactory
        implements Provider {
    private final Provider contextProvider;

    /**
     * The scope source; its value must be a CoroutineScope, or the cast in get() throws
     * ClassCastException.
     */
    private final Provider scopeProvider;

    private UserConsentDSModule_ProvideUserConsentDataStoreFactory(
            Provider contextProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    public static UserConsentDSModule_ProvideUserConsentDataStoreFactory
    create(Provider contextProvider, Provider scopeProvider) {
        return new UserConsentDSModule_ProvideUserConsentDataStoreFactory(contextProvider,
                scopeProvider);
    }

    /**
     * A null DataStore from the module ends in NullPointerException rather than being returned.
     */
    public static DataStore provideUserConsentDataStore(Context context, CoroutineScope scope) {
        DataStore dataStore =
                UserConsentDSModule.INSTANCE.provideUserConsentDataStore(context, scope);
        // Preconditions.checkNotNullFromProvides is applied to the result before returning, and the same reference is returned.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }

    @Override
    public DataStore get() {
        return provideUserConsentDataStore((Context) contextProvider.get(),
                (CoroutineScope) scopeProvider.get());
    }
}
