/*
 * Groups two uninstantiable modules: BindsModule binds TrackingOrderViewModel as a ViewModel, and
 * KeyModule supplies a constant true flag under that view model's key.
 */
package com.seldetra.core.android.trackingOrders.ui;

import androidx.lifecycle.ViewModel;

public final class TrackingOrderViewModel_HiltModules {
  private TrackingOrderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TrackingOrderViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
