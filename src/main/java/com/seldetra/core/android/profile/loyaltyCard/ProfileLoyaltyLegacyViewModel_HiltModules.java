/*
 * Groups two nested module classes for ProfileLoyaltyLegacyViewModel; all three classes have
 * private constructors, so none of them can be instantiated from outside.
 */
package com.seldetra.core.android.profile.loyaltyCard;

import androidx.lifecycle.ViewModel;

public final class ProfileLoyaltyLegacyViewModel_HiltModules {
  private ProfileLoyaltyLegacyViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProfileLoyaltyLegacyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
