/*
 * Provider of the constant Boolean from KeyModule.provide. create always returns the one shared
 * instance held by the nested InstanceHolder, which the JVM initializes on its first access rather
 * than when this class loads.
 */
package com.seldetra.core.android.cms.cmsPages;

import dagger.internal.Provider;

public final class CMSPageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CMSPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CMSPageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CMSPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CMSPageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
