/*
 * Holds the two module shapes that register LoyaltyOnBoardingViewModel: BindsModule maps it to
 * ViewModel, and KeyModule supplies its key flag.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import androidx.lifecycle.ViewModel;

public final class LoyaltyOnBoardingViewModel_HiltModules {
  private LoyaltyOnBoardingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it only declares the binding.
     */
    public abstract ViewModel binds(LoyaltyOnBoardingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
