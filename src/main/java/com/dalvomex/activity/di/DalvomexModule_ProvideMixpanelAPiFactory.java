/*
 * Produces a MixpanelAPI client from an application Context through
 * DalvomexModule.provideMixpanelAPi. get() fetches and casts the context, then calls the static
 * provideMixpanelAPi, which throws if the module yields null.
 */
package com.dalvomex.activity.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Wraps DalvomexModule.provideMixpanelAPi. Nothing is cached, so every get() reads the context
 * provider and calls the module again.
 */
public final class DalvomexModule_ProvideMixpanelAPiFactory implements Provider {
  private final DalvomexModule module;

  private final Provider appContextProvider;

  private DalvomexModule_ProvideMixpanelAPiFactory(DalvomexModule module,
      Provider appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MixpanelAPI get() {
    // The context provider is raw, so a wrong binding shows up here as ClassCastException.
    return provideMixpanelAPi(module, (Context) appContextProvider.get());
  }

  public static DalvomexModule_ProvideMixpanelAPiFactory create(DalvomexModule module,
      Provider appContextProvider) {
    return new DalvomexModule_ProvideMixpanelAPiFactory(module, appContextProvider);
  }

  public static MixpanelAPI provideMixpanelAPi(DalvomexModule instance, Context appContext) {
    MixpanelAPI mixpanel = instance.provideMixpanelAPi(appContext);
    // A null client from the module ends in NullPointerException and is never returned.
    Preconditions.checkNotNullFromProvides(mixpanel);
    return mixpanel;
  }
}
