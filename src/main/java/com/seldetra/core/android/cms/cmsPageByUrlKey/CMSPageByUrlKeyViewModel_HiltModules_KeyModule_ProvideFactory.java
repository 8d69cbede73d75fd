/*
 * Exposes KeyModule.provide through the Provider interface: get boxes the boolean returned by
 * provide, which delegates to CMSPageByUrlKeyViewModel_HiltModules.KeyModule. create returns one
 * shared instance.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CMSPageByUrlKeyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CMSPageByUrlKeyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CMSPageByUrlKeyViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the shared instance, built when this holder class is first initialized, so create needs
  // no locking.
  public static final class InstanceHolder {
    static final CMSPageByUrlKeyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CMSPageByUrlKeyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
