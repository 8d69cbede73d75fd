/*
 * Exposes KeyModule.provide as a Provider<Boolean>. create returns the single instance held in
 * InstanceHolder, which the JVM builds on first access to that holder class. get boxes the true
 * result on every call.
 */
package com.seldetra.core.android.profile.couponsCancel;

import javax.inject.Provider;

public final class CouponsCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponsCancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponsCancelViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CouponsCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponsCancelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
