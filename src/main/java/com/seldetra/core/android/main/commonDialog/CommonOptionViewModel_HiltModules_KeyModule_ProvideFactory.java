/*
 * Wraps KeyModule.provide as a Provider: get boxes the constant true into a Boolean, and create
 * hands out one shared factory held in InstanceHolder.
 */
package com.seldetra.core.android.main.commonDialog;

import dagger.internal.Provider;

public final class CommonOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * INSTANCE is built the first time InstanceHolder is touched, so no locking is needed.
   */
  public static CommonOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonOptionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CommonOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonOptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
