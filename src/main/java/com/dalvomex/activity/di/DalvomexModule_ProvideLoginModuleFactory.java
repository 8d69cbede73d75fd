/*
 * Supplies LoginConfig by pairing an application Context with a PrivacyConfig and handing both to
 * DalvomexModule.provideLoginModule. The constructor is private, so create() is the only way to
 * build an instance. get() asks the context provider before the privacy provider, then delegates
 * to the static method, which fails fast on a null config.
 */
package com.dalvomex.activity.di;

import android.content.Context;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.PrivacyConfig;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Builds LoginConfig through DalvomexModule.provideLoginModule. Nothing is cached, so every get()
 * resolves both providers and calls the module again.
 */
public final class DalvomexModule_ProvideLoginModuleFactory implements Provider {
  private final DalvomexModule module;

  private final Provider appContextProvider;

  private final Provider privacyConfigProvider;

  private DalvomexModule_ProvideLoginModuleFactory(DalvomexModule module,
      Provider appContextProvider, Provider privacyConfigProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.privacyConfigProvider = privacyConfigProvider;
  }

  @Override
  public LoginConfig get() {
    // Both providers are raw, so these casts are where a wrongly bound dependency surfaces as
    // ClassCastException.
    return provideLoginModule(module, (Context) appContextProvider.get(),
        (PrivacyConfig) privacyConfigProvider.get());
  }

  public static DalvomexModule_ProvideLoginModuleFactory create(DalvomexModule module,
      Provider appContextProvider, Provider privacyConfigProvider) {
    return new DalvomexModule_ProvideLoginModuleFactory(module, appContextProvider, privacyConfigProvider);
  }

  public static LoginConfig provideLoginModule(DalvomexModule instance, Context appContext,
      PrivacyConfig privacyConfig) {
    LoginConfig config = instance.provideLoginModule(appContext, privacyConfig);
    // Throws NullPointerException on a null config, so every returned LoginConfig is non-null.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
