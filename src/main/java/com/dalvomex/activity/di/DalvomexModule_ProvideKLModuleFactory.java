/*
 * Connects the dependency graph to DalvomexModule.provideKLModule, turning a UserStateDSRepository
 * into a MainAppConfig. get() resolves the repository, casts it and passes it with the module to
 * the static provideKLModule, which rejects a null result. Callers that already hold both
 * arguments can call the static method directly.
 */
package com.dalvomex.activity.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.data_store.repository.UserStateDSRepository;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Builds MainAppConfig through DalvomexModule.provideKLModule. Nothing is cached, so every get()
 * reads the user state provider and calls the module again.
 */
public final class DalvomexModule_ProvideKLModuleFactory implements Provider {
  private final DalvomexModule module;

  private final Provider userStateProvider;

  private DalvomexModule_ProvideKLModuleFactory(DalvomexModule module,
      Provider userStateProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public MainAppConfig get() {
    // userStateProvider is raw, so this cast is the only type check; a provider that yields
    // another type fails here.
    return provideKLModule(module, (UserStateDSRepository) userStateProvider.get());
  }

  public static DalvomexModule_ProvideKLModuleFactory create(DalvomexModule module,
      Provider userStateProvider) {
    return new DalvomexModule_ProvideKLModuleFactory(module, userStateProvider);
  }

  public static MainAppConfig provideKLModule(DalvomexModule instance,
      UserStateDSRepository userState) {
    MainAppConfig config = instance.provideKLModule(userState);
    // Throws NullPointerException if the module returned null, so get() never hands null to a
    // consumer.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
