/*
 * Supplies the KeyModule value as a boxed Boolean. get calls provide, which delegates to
 * RestorePasswordViewModel_HiltModules.KeyModule.provide and so always yields true. create returns
 * one shared instance held in InstanceHolder.
 */
package com.seldetra.core.android.auth.restorePassword;

import dagger.internal.Provider;

public final class RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RestorePasswordViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first accessed, which happens on the first create call.
     */
    static final RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
