/*
 * Provider for the KeyModule boolean that forwards to KeyModule.provide. The factory is stateless,
 * so create hands out a single instance held in InstanceHolder, which the JVM initialises once on
 * first use.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import dagger.internal.Provider;

public final class LoyaltyLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static LoyaltyLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyLoginViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LoyaltyLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyLoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
