/*
 * Provider of the Boolean from KeyModule.provide. create always returns the one shared instance
 * from InstanceHolder, which the JVM builds lazily and thread-safely the first time the holder
 * class is used.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import dagger.internal.Provider;

public final class SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    public static final class InstanceHolder {
        static final SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SearchCriteriaProductsFilterViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Boxes the constant true from provide on each call.
     */
    public Boolean get() {
        return provide();
    }
}
