/*
 * Groups two holders for CartViewModelLegacy: BindsModule declares an abstract binds that returns
 * it as a ViewModel, and KeyModule.provide always returns true.
 */
package com.seldetra.core.android.cart.legacy;

import androidx.lifecycle.ViewModel;

public final class CartViewModelLegacy_HiltModules {
  private CartViewModelLegacy_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CartViewModelLegacy vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
