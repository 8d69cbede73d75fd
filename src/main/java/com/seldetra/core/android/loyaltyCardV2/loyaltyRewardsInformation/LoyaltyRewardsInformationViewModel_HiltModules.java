/*
 * Hilt modules for the loyalty view model. BindsModule exposes it as a ViewModel, and KeyModule
 * marks it as having a key.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import androidx.lifecycle.ViewModel;

public final class LoyaltyRewardsInformationViewModel_HiltModules {
  private LoyaltyRewardsInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model under the ViewModel type.
     */
    public abstract ViewModel binds(LoyaltyRewardsInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value only records that the key is present, and it is always true.
     */
    public static boolean provide() {

      return true;
    }
  }
}
