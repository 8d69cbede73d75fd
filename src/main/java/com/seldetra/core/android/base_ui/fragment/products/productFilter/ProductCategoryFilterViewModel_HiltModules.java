/*
 * Holds two nested modules tied to ProductCategoryFilterViewModel. Their private constructors
 * prevent the holder and both modules from being instantiated.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import androidx.lifecycle.ViewModel;

public final class ProductCategoryFilterViewModel_HiltModules {
    private ProductCategoryFilterViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Has no body; it declares that the view model is offered as a ViewModel.
         */
        public abstract ViewModel binds(ProductCategoryFilterViewModel productCategoryFilterViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true. KeyModule_ProvideFactory forwards to this method.
         */
        public static boolean provide() {
            return true;
        }
    }
}
