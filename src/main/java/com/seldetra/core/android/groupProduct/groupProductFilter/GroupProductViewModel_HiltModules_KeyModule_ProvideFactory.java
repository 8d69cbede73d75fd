/*
 * Exposes KeyModule's constant true through the Provider interface. get boxes the result of
 * provide, which delegates straight to GroupProductViewModel_HiltModules.KeyModule, and create
 * returns one shared instance from a holder class.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import dagger.internal.Provider;

public final class GroupProductViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupProductViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GroupProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupProductViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
