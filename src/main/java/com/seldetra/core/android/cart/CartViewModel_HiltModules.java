/*
 * Hilt modules for CartViewModel: BindsModule binds it as a ViewModel, and KeyModule supplies a
 * key flag that is always true.
 */
package com.seldetra.core.android.cart;

import androidx.lifecycle.ViewModel;

public final class CartViewModel_HiltModules {
  /**
   * Private constructor: only the nested modules are used, never an instance of this holder.
   */
  private CartViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CartViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
