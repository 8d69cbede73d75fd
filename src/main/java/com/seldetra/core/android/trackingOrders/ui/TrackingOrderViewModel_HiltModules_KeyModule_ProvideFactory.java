/*
 * Provider of the KeyModule flag, which is always true. create hands out one shared instance from
 * InstanceHolder, which the JVM builds on first access to that holder class.
 */
package com.seldetra.core.android.trackingOrders.ui;

import dagger.internal.Provider;

public final class TrackingOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrackingOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrackingOrderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TrackingOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingOrderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
