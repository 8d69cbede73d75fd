/*
 * Groups two Hilt modules for OrderReceiptViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule supplies a boolean for its key.
 */
package com.seldetra.core.android.order.orderReceipt;

import androidx.lifecycle.ViewModel;

public final class OrderReceiptViewModel_HiltModules {
  private OrderReceiptViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrderReceiptViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // The result is the constant true, with no input or state involved.
      return true;
    }
  }
}
