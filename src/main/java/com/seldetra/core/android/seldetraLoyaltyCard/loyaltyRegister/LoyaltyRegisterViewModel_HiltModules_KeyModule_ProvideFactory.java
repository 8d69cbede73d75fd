/*
 * Provider that always yields true by delegating to KeyModule.provide; create hands every caller
 * the same instance.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import dagger.internal.Provider;

public final class LoyaltyRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyRegisterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the one instance is built lazily without
   * locking.
   */
  public static final class InstanceHolder {
    static final LoyaltyRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyRegisterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
