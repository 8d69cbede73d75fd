/*
 * Produces an org.matomo.sdk.Tracker by collecting a Context, a UIConfig and a MainAppConfig and
 * passing them to DalvomexModule.provideMatomoTracker. get() resolves the providers in argument
 * order and then calls the static provideMatomoTracker, which rejects a null tracker. Because
 * nothing is stored, any reuse of one tracker across calls has to happen outside this class.
 */
package com.dalvomex.activity.di;

import android.content.Context;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Wraps DalvomexModule.provideMatomoTracker. Nothing is cached, so each get() queries all three
 * providers and calls the module again.
 */
public final class DalvomexModule_ProvideMatomoTrackerFactory implements Provider {
  private final DalvomexModule module;

  private final Provider contextProvider;

  private final Provider uiConfigProvider;

  private final Provider mainAppConfigProvider;

  private DalvomexModule_ProvideMatomoTrackerFactory(DalvomexModule module,
      Provider contextProvider, Provider uiConfigProvider,
      Provider mainAppConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.mainAppConfigProvider = mainAppConfigProvider;
  }

  @Override
  public org.matomo.sdk.Tracker get() {
    // The providers are resolved and cast in parameter order. If uiConfigProvider is bound to the
    // wrong type, the context has already been fetched when the ClassCastException is thrown.
    return provideMatomoTracker(module, (Context) contextProvider.get(), (UIConfig) uiConfigProvider.get(),
        (MainAppConfig) mainAppConfigProvider.get());
  }

  public static DalvomexModule_ProvideMatomoTrackerFactory create(DalvomexModule module,
      Provider contextProvider, Provider uiConfigProvider,
      Provider mainAppConfigProvider) {
    // Only the providers are stored here; none of them is queried until get() runs.
    return new DalvomexModule_ProvideMatomoTrackerFactory(module, contextProvider, uiConfigProvider, mainAppConfigProvider);
  }

  public static org.matomo.sdk.Tracker provideMatomoTracker(DalvomexModule instance, Context context,
      UIConfig uiConfig, MainAppConfig mainAppConfig) {
    org.matomo.sdk.Tracker tracker = instance.provideMatomoTracker(context, uiConfig, mainAppConfig);
    // Throws NullPointerException if the module returned no tracker.
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
