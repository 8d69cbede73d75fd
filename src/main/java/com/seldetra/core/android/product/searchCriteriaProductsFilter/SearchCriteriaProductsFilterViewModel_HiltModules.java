/*
 * Holds two nested module types for the ViewModel: BindsModule maps it to the ViewModel type, and
 * KeyModule.provide always returns true; the private constructors stop any of them being
 * instantiated.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import androidx.lifecycle.ViewModel;

public final class SearchCriteriaProductsFilterViewModel_HiltModules {
    private SearchCriteriaProductsFilterViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SearchCriteriaProductsFilterViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
