/*
 * Wraps KeyModule.provide as a Provider<Boolean>: get() and the static provide both forward to it,
 * so every call yields true. create always returns the one shared instance held by InstanceHolder,
 * which the JVM initializes lazily on first access.
 */
package com.seldetra.core.android.cart.legacy;

import dagger.internal.Provider;

public final class CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartViewModelLegacy_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartViewModelLegacy_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
