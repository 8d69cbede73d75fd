/*
 * Exposes KeyModule.provide as a Dagger Provider of Boolean that returns true on every call.
 * create returns one shared instance held in InstanceHolder, which the JVM initializes the first
 * time the holder is used.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of the static provide method.
    return provide();
  }

  public static GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupProductDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, for example by create, so the shared instance does
     * not exist before then.
     */
    static final GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
