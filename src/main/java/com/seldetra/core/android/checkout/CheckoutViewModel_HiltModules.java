/*
 * Holds two nested modules tied to CheckoutViewModel. The private constructors keep all three
 * classes from being instantiated.
 */
package com.seldetra.core.android.checkout;

import androidx.lifecycle.ViewModel;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body. It takes a CheckoutViewModel and declares the return type as ViewModel.
     */
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
