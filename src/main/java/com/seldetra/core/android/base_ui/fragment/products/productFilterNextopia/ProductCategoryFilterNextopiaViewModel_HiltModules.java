/*
 * Groups two nested holders for the Nextopia filter view model: BindsModule declares it as a
 * ViewModel through an abstract method, and KeyModule.provide always returns true. Every
 * constructor is private, so no outside code can instantiate these classes.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import androidx.lifecycle.ViewModel;

public final class ProductCategoryFilterNextopiaViewModel_HiltModules {
    private ProductCategoryFilterNextopiaViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(ProductCategoryFilterNextopiaViewModel productCategoryFilterNextopiaViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
