package com.dalvomex.activity.di;

import android.content.Context;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Wraps DalvomexModule.provideMatomoTracker. Nothing is cached, so each get() queries all three
 * providers and calls the module again.
 */
public final class DalvomexModule_ProvideMatomoTrackerFactory implements c_2 {
  private final DalvomexModule module;

  private final c_2 contextProvider;

  private final c_2 uiConfigProvider;

  private final c_2 mainAppConfigProvider;

  private DalvomexModule_ProvideMatomoTrackerFactory(DalvomexModule module,
      c_2 contextProvider, c_2 uiConfigProvider,
      c_2 mainAppConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.mainAppConfigProvider = mainAppConfigProvider;
  }

  @Override
  public uv.c_2 get() {
    // Providers are queried left to right: context, then UI config, then main app config. Any
    // value of the wrong type throws ClassCastException before the module is reached.
    return provideMatomoTracker(module, (Context) contextProvider.get(), (UIConfig) uiConfigProvider.get(),
        (MainAppConfig) mainAppConfigProvider.get());
  }

  public static DalvomexModule_ProvideMatomoTrackerFactory create(DalvomexModule module,
      c_2 contextProvider, c_2 uiConfigProvider,
      c_2 mainAppConfigProvider) {
    return new DalvomexModule_ProvideMatomoTrackerFactory(module, contextProvider, uiConfigProvider, mainAppConfigProvider);
  }

  public static uv.c_2 provideMatomoTracker(DalvomexModule instance, Context context,
      UIConfig uiConfig, MainAppConfig mainAppConfig) {
    uv.c_2 tracker = instance.provideMatomoTracker(context, uiConfig, mainAppConfig);
    b9_2.b(tracker);
    return tracker;
  }
}
