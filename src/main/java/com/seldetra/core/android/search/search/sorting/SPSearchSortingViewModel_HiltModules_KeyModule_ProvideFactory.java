/*
 * Single shared provider that hands KeyModule's constant flag to Dagger as a boxed Boolean.
 */
package com.seldetra.core.android.search.search.sorting;

import dagger.internal.Provider;

public final class SPSearchSortingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * The holder class creates the instance on first use of create, and class initialization
         * makes that creation happen once.
         */
        static final SPSearchSortingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPSearchSortingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SPSearchSortingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SPSearchSortingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxed because the provider interface returns objects; always Boolean.TRUE here.
        return Boolean.valueOf(provide());
    }
}
