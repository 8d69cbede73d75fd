/*
 * Provider that returns KeyModule's Boolean for SunbitMainViewModel, shared through a single
 * lazily created instance.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import dagger.internal.Provider;

public final class SunbitMainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SunbitMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SunbitMainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on first access to this class, with no explicit
   * locking.
   */
  public static final class InstanceHolder {
    static final SunbitMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SunbitMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
