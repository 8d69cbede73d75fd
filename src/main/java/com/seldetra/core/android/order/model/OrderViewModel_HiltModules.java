/*
 * Groups two Hilt modules for OrderViewModel. BindsModule binds it as a ViewModel, and KeyModule
 * supplies a boolean for its key.
 */
package com.seldetra.core.android.order.model;

import androidx.lifecycle.ViewModel;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrderViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // The result is the constant true, whatever the calling context.
      return true;
    }
  }
}
