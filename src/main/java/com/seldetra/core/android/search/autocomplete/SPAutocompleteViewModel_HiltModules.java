/*
 * Non-instantiable holder for two nested types: BindsModule declares binds from
 * SPAutocompleteViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.seldetra.core.android.search.autocomplete;

import androidx.lifecycle.ViewModel;

public final class SPAutocompleteViewModel_HiltModules {
    private SPAutocompleteViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SPAutocompleteViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
