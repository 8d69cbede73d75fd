/*
 * Dagger factory for CartViewModel's KeyModule flag; get boxes the always-true result of provide.
 * create returns one shared instance from InstanceHolder, which the JVM initializes on first
 * access, lazily and thread-safely.
 */
package com.seldetra.core.android.cart;

import dagger.internal.Factory;

public final class CartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // provide returns a primitive boolean, which is autoboxed to Boolean here.
    return provide();
  }

  public static CartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CartViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CartViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
