package com.dalvomex.activity.di;

import com.seldetra.core.android.common.config.UIConfig;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Needs no providers. Each get() calls provideUIConfig on the module again, so whether instances
 * are shared rests on the module alone.
 */
public final class DalvomexModule_ProvideUIConfigFactory implements c_2 {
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
    b9_2.b(config);
    return config;
  }
}
