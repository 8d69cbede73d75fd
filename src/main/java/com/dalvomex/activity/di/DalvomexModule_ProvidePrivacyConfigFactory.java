/*
 * Holds only the module. Each get() asks the module's no-argument providePrivacyConfig again, so
 * whether the same PrivacyConfig is returned each time depends on the module.
 */
package com.dalvomex.activity.di;

import com.seldetra.core.android.common.config.PrivacyConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DalvomexModule_ProvidePrivacyConfigFactory implements Provider {
  private final DalvomexModule module;

  private DalvomexModule_ProvidePrivacyConfigFactory(DalvomexModule module) {
    this.module = module;
  }

  @Override
  public PrivacyConfig get() {
    return providePrivacyConfig(module);
  }

  public static DalvomexModule_ProvidePrivacyConfigFactory create(DalvomexModule module) {
    return new DalvomexModule_ProvidePrivacyConfigFactory(module);
  }

  public static PrivacyConfig providePrivacyConfig(DalvomexModule instance) {
    PrivacyConfig config = instance.providePrivacyConfig();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
