/*
 * Supplies KeyModule's constant true as a Provider. get boxes the result of provide, which calls
 * RaffleLocationSuggestionViewModel_HiltModules.KeyModule.provide.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RaffleLocationSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RaffleLocationSuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the single InstanceHolder instance, which the JVM creates when InstanceHolder is
    // first used. The factory is stateless, so every caller can share it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RaffleLocationSuggestionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RaffleLocationSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaffleLocationSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
