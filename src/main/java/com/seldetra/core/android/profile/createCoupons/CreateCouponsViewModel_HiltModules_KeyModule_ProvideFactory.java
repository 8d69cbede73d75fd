/*
 * Exposes KeyModule.provide as a Provider<Boolean>. create returns the single instance held in
 * InstanceHolder, which the JVM builds on first access to that holder class. get boxes the true
 * result on every call.
 */
package com.seldetra.core.android.profile.createCoupons;

import javax.inject.Provider;

public final class CreateCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateCouponsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CreateCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCouponsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
