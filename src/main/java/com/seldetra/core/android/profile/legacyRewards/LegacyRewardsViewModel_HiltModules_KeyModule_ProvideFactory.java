/*
 * Exposes the KeyModule constant as a Provider<Boolean>. create() returns one shared instance held
 * in InstanceHolder, and get() boxes the result of the static provide(), which delegates to
 * KeyModule.
 */
package com.seldetra.core.android.profile.legacyRewards;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LegacyRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegacyRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegacyRewardsViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE only when this holder is first used, which happens on the first
  // create() call.
  public static final class InstanceHolder {
    static final LegacyRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegacyRewardsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
