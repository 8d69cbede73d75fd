/*
 * Holds only the module. Each get() calls the module's no-argument provideUIConfig, so whether the
 * same UIConfig is returned depends on the module.
 */
package com.dalvomex.activity.di;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DalvomexModule_ProvideUIConfigFactory implements Provider {
  private final DalvomexModule module;

  private DalvomexModule_ProvideUIConfigFactory(DalvomexModule module) {
    this.module = module;
  }

  @Override
  public UIConfig get() {
    return provideUIConfig(module);
  }

  public static DalvomexModule_ProvideUIConfigFactory create(DalvomexModule module) {
    return new DalvomexModule_ProvideUIConfigFactory(module);
  }

  public static UIConfig provideUIConfig(DalvomexModule instance) {
    UIConfig config = instance.provideUIConfig();
    // Throws NullPointerException on a null UIConfig from the module.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
