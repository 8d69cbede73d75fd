package com.dalvomex.activity.di;

import android.content.Context;

import io.o_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Wraps DalvomexModule.provideMixpanelAPi. Nothing is cached, so every get() reads the context
 * provider and calls the module again.
 */
public final class DalvomexModule_ProvideMixpanelAPiFactory implements c_2 {
  private final DalvomexModule module;

  private final c_2 appContextProvider;

  private DalvomexModule_ProvideMixpanelAPiFactory(DalvomexModule module,
      c_2 appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public o_2 get() {
    // A context provider yielding a non-Context value throws ClassCastException here.
    return provideMixpanelAPi(module, (Context) appContextProvider.get());
  }

  public static DalvomexModule_ProvideMixpanelAPiFactory create(DalvomexModule module,
      c_2 appContextProvider) {
    return new DalvomexModule_ProvideMixpanelAPiFactory(module, appContextProvider);
  }

  public static o_2 provideMixpanelAPi(DalvomexModule instance, Context appContext) {
    o_2 mixpanel = instance.provideMixpanelAPi(appContext);
    b9_2.b(mixpanel);
    return mixpanel;
  }
}
