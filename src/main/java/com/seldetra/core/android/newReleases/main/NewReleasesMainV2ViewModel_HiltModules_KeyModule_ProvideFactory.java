package com.seldetra.core.android.newReleases.main;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    // Boxed because get returns an object.
    return provide();
  }

  public static NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, built by the holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to the module, so both always yield true.
    return NewReleasesMainV2ViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReleasesMainV2ViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
