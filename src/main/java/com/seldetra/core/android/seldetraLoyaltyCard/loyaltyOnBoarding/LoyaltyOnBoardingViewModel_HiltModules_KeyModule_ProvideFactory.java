/*
 * Provider that always returns true by delegating to KeyModule.provide. One shared instance serves
 * every caller of create.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import dagger.internal.Provider;

public final class LoyaltyOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyOnBoardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create first reads INSTANCE, so the single instance is built
   * lazily without any lock.
   */
  public static final class InstanceHolder {
    static final LoyaltyOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
