/*
 * Provider that always answers true by delegating to
 * FullScreenSliderViewModel_HiltModules.KeyModule.provide. get boxes that value into a Boolean.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import dagger.internal.Provider;

public final class FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves every caller. The factory has no fields, so sharing it changes no
    // behaviour.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullScreenSliderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, so JVM class initialization guarantees exactly one
     * instance.
     */
    static final FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenSliderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
