/*
 * Exposes KeyModule.provide's boolean through the Provider interface, and create always returns
 * the one shared instance, which holds no state.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import dagger.internal.Provider;

public final class StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreLocatorMainViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on the first access to InstanceHolder, following Java class initialization, so it is
     * built lazily and exactly once.
     */
    static final StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreLocatorMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
