package com.seldetra.core.android.newReleases.filter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    // The boolean is boxed because get returns an object, not a primitive.
    return provide();
  }

  // Every caller gets the same instance, built by the holder class on first use.
  public static CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Forwards to the module, so this factory and the module always return the same true.
  public static boolean provide() {
    return CommonFilterDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
