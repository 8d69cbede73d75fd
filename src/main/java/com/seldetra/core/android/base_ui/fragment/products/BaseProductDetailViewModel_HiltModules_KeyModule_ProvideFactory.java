/*
 * Offers the constant from KeyModule.provide through the provider interface, with one shared
 * instance. create returns the instance held by InstanceHolder, which the JVM builds on first
 * access to that nested class, so it is created once without locking.
 */
package com.seldetra.core.android.base_ui.fragment.products;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    // The boolean from provide is boxed into a Boolean here.
    return provide();
  }

  public static BaseProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseProductDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BaseProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
