/*
 * Holds the two Hilt modules for LoyaltyChangeAccountViewModel. KeyModule supplies a constant key
 * value. BindsModule exposes the view model under the ViewModel type.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import androidx.lifecycle.ViewModel;

public final class LoyaltyChangeAccountViewModel_HiltModules {
  private LoyaltyChangeAccountViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoyaltyChangeAccountViewModel vm);
  }
}
