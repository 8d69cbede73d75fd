/*
 * Holds two holders that cannot be instantiated: BindsModule declares
 * LoyaltyUseRewardsInStoreViewModel as a ViewModel binding, and KeyModule.provide returns the
 * constant true.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

import androidx.lifecycle.ViewModel;

public final class LoyaltyUseRewardsInStoreViewModel_HiltModules {
  private LoyaltyUseRewardsInStoreViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        LoyaltyUseRewardsInStoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
