/*
 * Provider for KeyModule's boolean. Both get and provide delegate to
 * RaffleListViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.seldetra.core.android.raffle.raffleList;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RaffleListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RaffleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance that the JVM creates when InstanceHolder is first accessed.
    // Sharing it works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RaffleListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final RaffleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaffleListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
