/*
 * Provider whose get boxes KeyModule.provide's result, which is always true. create returns one
 * shared instance held in InstanceHolder.
 */
package com.seldetra.core.android.search.autocomplete;

public final class SPAutocompleteViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return SPAutocompleteViewModel_HiltModules.KeyModule.provide();
    }

    public static SPAutocompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on its first use in create, so INSTANCE is built once
     * without explicit locking.
     */
    public static final class InstanceHolder {
        static final SPAutocompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPAutocompleteViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
