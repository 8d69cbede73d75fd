/*
 * Groups the module shapes for OrdersMainViewModel. BindsModule declares it as a ViewModel
 * binding, and KeyModule supplies the constant true returned by its provide factory.
 */
package com.seldetra.core.android.order.ordersMain;

import androidx.lifecycle.ViewModel;

public final class OrdersMainViewModel_HiltModules {
  private OrdersMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrdersMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
