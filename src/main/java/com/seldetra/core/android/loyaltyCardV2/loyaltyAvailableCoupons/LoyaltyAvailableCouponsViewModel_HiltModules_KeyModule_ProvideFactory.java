/*
 * Provides the constant true from KeyModule.provide through one shared instance. create returns
 * the holder's INSTANCE, which the JVM creates when InstanceHolder is first initialized. get boxes
 * the boolean that provide returns.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import dagger.internal.Provider;

public final class LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyAvailableCouponsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
