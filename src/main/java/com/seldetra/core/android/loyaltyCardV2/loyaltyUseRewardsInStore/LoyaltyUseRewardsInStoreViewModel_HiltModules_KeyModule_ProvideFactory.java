/*
 * Wraps KeyModule's constant true as a Provider. get boxes the result of provide, provide forwards
 * to LoyaltyUseRewardsInStoreViewModel_HiltModules.KeyModule, and create returns a single shared
 * instance kept in a lazily initialized holder class.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

import dagger.internal.Provider;

public final class LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyUseRewardsInStoreViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
