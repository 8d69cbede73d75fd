/*
 * Provider of the constant true from KeyModule.provide. A single instance is shared through
 * InstanceHolder's static field, which is created when the holder is first used. get boxes the
 * value on each call.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import dagger.internal.Provider;

public final class ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ProductCategoryFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ProductCategoryFilterViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf(true) returns the shared Boolean.TRUE, so each call yields the same
        // object.
        return Boolean.valueOf(provide());
    }
}
