/*
 * Holds only the module. Each get() calls the module's no-argument provideRewardConfig, so whether
 * the same RewardsConfig is returned depends on the module.
 */
package com.dalvomex.activity.di;

import com.seldetra.core.android.common.config.RewardsConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DalvomexModule_ProvideRewardConfigFactory implements Provider {
  private final DalvomexModule module;

  private DalvomexModule_ProvideRewardConfigFactory(DalvomexModule module) {
    this.module = module;
  }

  @Override
  public RewardsConfig get() {
    return provideRewardConfig(module);
  }

  public static DalvomexModule_ProvideRewardConfigFactory create(DalvomexModule module) {
    return new DalvomexModule_ProvideRewardConfigFactory(module);
  }

  public static RewardsConfig provideRewardConfig(DalvomexModule instance) {
    RewardsConfig config = instance.provideRewardConfig();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
