/*
 * A Provider whose get always yields Boolean true by forwarding to KeyModule.provide. create
 * returns one shared instance from InstanceHolder, which the JVM initializes lazily and
 * thread-safely on first access.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import dagger.internal.Provider;

public final class ProductDetailViewModelDeprecated_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static ProductDetailViewModelDeprecated_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ProductDetailViewModelDeprecated_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // The primitive boolean from provide() is autoboxed to Boolean here.
        return provide();
    }

    public static final class InstanceHolder {
        static final ProductDetailViewModelDeprecated_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailViewModelDeprecated_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
