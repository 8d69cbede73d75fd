/*
 * Singleton provider for KeyModule's constant true; create hands out the one instance in
 * InstanceHolder, which the JVM initializes on first access to that class.
 */
package com.seldetra.core.android.cart;

public final class CartViewModelNew_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean.
    return provide();
  }

  public static CartViewModelNew_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartViewModelNew_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CartViewModelNew_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartViewModelNew_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
