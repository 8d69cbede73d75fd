/*
 * Holds two Hilt modules for ShopCatalogViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its Boolean key value.
 */
package com.seldetra.core.android.shopCatalog;

import androidx.lifecycle.ViewModel;

public final class ShopCatalogViewModel_HiltModules {
  private ShopCatalogViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShopCatalogViewModel shopCatalogViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true, read through KeyModule_ProvideFactory.
     */
    public static boolean provide() {
      return true;
    }
  }
}
