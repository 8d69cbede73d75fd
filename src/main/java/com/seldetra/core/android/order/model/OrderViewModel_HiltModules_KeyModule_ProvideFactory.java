/*
 * Supplies KeyModule's constant true as a Provider<Boolean>. One shared factory instance serves
 * every caller.
 */
package com.seldetra.core.android.order.model;

import dagger.internal.Provider;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created when this holder class is first initialized, which the JVM does
   * once and thread-safely, on the first call to create.
   */
  public static final class InstanceHolder {
    static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
