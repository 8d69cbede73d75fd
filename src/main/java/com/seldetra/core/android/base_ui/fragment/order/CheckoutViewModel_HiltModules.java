/*
 * Holds two nested module types for CheckoutViewModel: KeyModule supplies a constant true, and
 * BindsModule declares it bound as a ViewModel. Neither type can be instantiated.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import androidx.lifecycle.ViewModel;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CheckoutViewModel vm);
  }
}
