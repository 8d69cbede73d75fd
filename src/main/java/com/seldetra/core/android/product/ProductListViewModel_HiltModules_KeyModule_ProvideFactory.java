/*
 * Provides the product list view model key entry's Boolean value as a shared, stateless provider.
 */
package com.seldetra.core.android.product;

import dagger.internal.Provider;

public final class ProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same instance. The holder class creates it lazily the first time
    // create() is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ProductListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
