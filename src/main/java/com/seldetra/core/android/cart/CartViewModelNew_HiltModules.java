/*
 * Hilt module holders for CartViewModelNew: BindsModule binds it as a ViewModel, and
 * KeyModule.provide always returns true.
 */
package com.seldetra.core.android.cart;

import androidx.lifecycle.ViewModel;

public final class CartViewModelNew_HiltModules {
  private CartViewModelNew_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CartViewModelNew vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
