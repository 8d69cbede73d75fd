/*
 * Provider of Boolean that always returns KeyModule.provide, which is true. create returns one
 * shared instance.
 */
package com.seldetra.core.android.order.ordersMain;

import dagger.internal.Provider;

public final class OrdersMainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrdersMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrdersMainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create first runs, and JVM class
   * initialization builds it exactly once.
   */
  public static final class InstanceHolder {
    static final OrdersMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrdersMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
