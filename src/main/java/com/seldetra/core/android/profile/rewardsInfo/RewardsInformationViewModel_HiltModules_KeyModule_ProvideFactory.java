/*
 * Supplies the KeyModule boolean through the Provider interface. Every create call returns the one
 * shared instance held in InstanceHolder, and get boxes the value from provide.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import dagger.internal.Provider;

public final class RewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  /**
   * The nested holder defers building the instance until create first touches it.
   */
  public static final class InstanceHolder {
    static final RewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardsInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsInformationViewModel_HiltModules.KeyModule.provide();
  }
}
