/*
 * Wraps KeyModule.provide as a Provider that returns a boxed Boolean, and create always hands out
 * one shared instance held in InstanceHolder.
 */
package com.seldetra.core.android.shopCatalogDetail;

import dagger.internal.Provider;

public final class ShopCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static ShopCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShopCatalogDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    /**
     * The nested holder means the single instance is built only when create first touches
     * InstanceHolder.
     */
    public static final class InstanceHolder {
        static final ShopCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCatalogDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
