/*
 * Holds two module types for the view model. BindsModule maps the concrete view model to
 * ViewModel, and KeyModule.provide always returns true. Private constructors block instantiation.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import androidx.lifecycle.ViewModel;

public final class ProductDetailViewModelDeprecated_HiltModules {
    private ProductDetailViewModelDeprecated_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ProductDetailViewModelDeprecated viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
