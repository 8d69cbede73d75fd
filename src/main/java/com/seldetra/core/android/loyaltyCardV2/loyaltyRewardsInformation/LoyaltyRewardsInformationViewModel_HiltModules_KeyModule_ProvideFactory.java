/*
 * Provider for the loyalty view model's key flag. It delegates to KeyModule.provide(), and
 * create() returns one shared instance.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import dagger.internal.Provider;

public final class LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the boolean result as a Boolean.
    return provide();
  }

  public static LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class loads on first access, so the single instance is created lazily and without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyRewardsInformationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
