/*
 * Holds two Hilt modules for LoyaltyAvailableCouponsViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule supplies a constant true. Neither class can be instantiated.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import androidx.lifecycle.ViewModel;

public final class LoyaltyAvailableCouponsViewModel_HiltModules {
  private LoyaltyAvailableCouponsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoyaltyAvailableCouponsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
