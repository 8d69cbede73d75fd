/*
 * Holds two nested modules for the product detail view model: one binds it as a ViewModel, and the
 * other supplies a boolean key entry.
 */
package com.seldetra.core.android.product.detail;

import androidx.lifecycle.ViewModel;

public final class ProductDetailViewModel_HiltModules {
    private ProductDetailViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ProductDetailViewModel productDetailViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; no other value is ever produced.
         */
        public static boolean provide() {
            return true;
        }
    }
}
