/*
 * Provider that returns KeyModule's Boolean for ShopCatalogViewModel, with all callers sharing one
 * lazily created instance.
 */
package com.seldetra.core.android.shopCatalog;

import dagger.internal.Provider;

public final class ShopCatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopCatalogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance, so repeated calls never allocate.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopCatalogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first used, and class loading keeps that
   * creation thread-safe.
   */
  public static final class InstanceHolder {
    static final ShopCatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCatalogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
