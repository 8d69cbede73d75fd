/*
 * Groups two holders for the view model's Hilt wiring: KeyModule supplies a constant true, and
 * BindsModule exposes the view model as a ViewModel.
 */
package com.seldetra.core.android.shopCatalogDetail;

import androidx.lifecycle.ViewModel;

public final class ShopCatalogDetailViewModel_HiltModules {
    private ShopCatalogDetailViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShopCatalogDetailViewModel shopCatalogDetailViewModel);
    }
}
