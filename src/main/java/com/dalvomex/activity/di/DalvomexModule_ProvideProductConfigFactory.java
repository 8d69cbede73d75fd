/*
 * Holds only the module. Each get() calls the module's no-argument provideProductConfig anew, so
 * whether the ProductConfig instance is shared depends on the module.
 */
package com.dalvomex.activity.di;

import com.seldetra.core.android.common.config.ProductConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DalvomexModule_ProvideProductConfigFactory implements Provider {
  private final DalvomexModule module;

  private DalvomexModule_ProvideProductConfigFactory(DalvomexModule module) {
    this.module = module;
  }

  @Override
  public ProductConfig get() {
    return provideProductConfig(module);
  }

  public static DalvomexModule_ProvideProductConfigFactory create(DalvomexModule module) {
    return new DalvomexModule_ProvideProductConfigFactory(module);
  }

  public static ProductConfig provideProductConfig(DalvomexModule instance) {
    ProductConfig config = instance.provideProductConfig();
    // A null ProductConfig ends in NullPointerException and is never returned.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
