/*
 * Groups the two module shapes for OrderStoreDetailViewModel. BindsModule declares the view model
 * as a ViewModel binding, and KeyModule supplies the constant true that its provide factory
 * returns.
 */
package com.seldetra.core.android.order.orderStoreDetail;

import androidx.lifecycle.ViewModel;

public final class OrderStoreDetailViewModel_HiltModules {
  private OrderStoreDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrderStoreDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
