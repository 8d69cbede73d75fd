/*
 * Exposes KeyModule.provide as a Provider: create returns one shared instance, and get boxes the
 * result, which is always Boolean.TRUE.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import dagger.internal.Provider;

public final class ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * The holder class is initialised on first access, so INSTANCE is built on the first
         * create call, and JVM class initialisation makes that thread-safe.
         */
        static final ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ProductCategoryFilterNextopiaViewModel_HiltModules.KeyModule.provide();
    }

    @Override // dagger.internal.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
