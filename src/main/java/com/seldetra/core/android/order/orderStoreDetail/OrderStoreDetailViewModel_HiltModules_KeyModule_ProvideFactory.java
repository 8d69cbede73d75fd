/*
 * Provider of Boolean whose get always returns KeyModule.provide, which is true. create hands back
 * one shared instance rather than a new factory.
 */
package com.seldetra.core.android.order.orderStoreDetail;

import dagger.internal.Provider;

public final class OrderStoreDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderStoreDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderStoreDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches it, and JVM class
   * initialization runs that construction once, even under concurrent calls.
   */
  public static final class InstanceHolder {
    static final OrderStoreDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderStoreDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
