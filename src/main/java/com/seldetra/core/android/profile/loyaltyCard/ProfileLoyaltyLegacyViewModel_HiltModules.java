package com.seldetra.core.android.profile.loyaltyCard;

import androidx.lifecycle.w0_2;

public final class ProfileLoyaltyLegacyViewModel_HiltModules {
  private ProfileLoyaltyLegacyViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, in a class with a private constructor, so it is never called here.
     */
    public abstract w0_2 binds(ProfileLoyaltyLegacyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true.
      return true;
    }
  }
}
