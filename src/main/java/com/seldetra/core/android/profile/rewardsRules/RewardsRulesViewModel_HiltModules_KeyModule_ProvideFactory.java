/*
 * Exposes the boolean from KeyModule.provide through the Provider interface, and create always
 * hands out one shared instance that has no state.
 */
package com.seldetra.core.android.profile.rewardsRules;

import dagger.internal.Provider;

public final class RewardsRulesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardsRulesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsRulesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on the first access to InstanceHolder, following Java class initialization, so it is
     * created lazily and only once.
     */
    static final RewardsRulesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsRulesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
