/*
 * Holds two non-instantiable holders for ProductDetailViewModel: BindsModule, whose abstract binds
 * method exposes it as a ViewModel, and KeyModule, whose provide method always returns true.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import androidx.lifecycle.ViewModel;

public final class ProductDetailViewModel_HiltModules {
    private ProductDetailViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ProductDetailViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
