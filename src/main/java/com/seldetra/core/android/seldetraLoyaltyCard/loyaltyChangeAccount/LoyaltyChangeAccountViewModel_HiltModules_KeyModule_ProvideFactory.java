/*
 * Provider for the KeyModule boolean, which delegates to KeyModule.provide. It holds no state, so
 * create returns one shared instance. The JVM initialises InstanceHolder lazily and thread-safely
 * on its first access.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import dagger.internal.Provider;

public final class LoyaltyChangeAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to satisfy the Boolean return type.
    return provide();
  }

  public static LoyaltyChangeAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyChangeAccountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LoyaltyChangeAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyChangeAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
