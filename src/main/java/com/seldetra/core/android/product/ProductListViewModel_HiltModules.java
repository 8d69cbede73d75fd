/*
 * Holds the Hilt modules that bind the product list view model into the view model map and supply
 * its key entry.
 */
package com.seldetra.core.android.product;

import androidx.lifecycle.ViewModel;

public final class ProductListViewModel_HiltModules {
  private ProductListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model under the ViewModel type.
     */
    public abstract ViewModel binds(ProductListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key entry's value is the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
