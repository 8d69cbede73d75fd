/*
 * Exposes KeyModule.provide as a Provider<Boolean>: get() and the static provide both delegate to
 * it, so every call returns true. create always hands back the single instance in InstanceHolder,
 * which the JVM initializes lazily the first time that holder is touched.
 */
package com.seldetra.core.android.consignment.searchProduct;

import dagger.internal.Provider;

public final class SearchProductViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchProductViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SearchProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchProductViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
