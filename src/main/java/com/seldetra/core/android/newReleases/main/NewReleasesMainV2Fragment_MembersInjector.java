package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewReleasesMainV2Fragment_MembersInjector implements MembersInjector {
  private final dagger.internal.Provider uiConfigProvider;

  private NewReleasesMainV2Fragment_MembersInjector(dagger.internal.Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked at compile time; any other object throws ClassCastException.
    injectMembers((NewReleasesMainV2Fragment) instance);
  }

  public void injectMembers(NewReleasesMainV2Fragment instance) {
    // The provider is asked on every injection; a value that is not a UIConfig fails the cast.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static MembersInjector create(
      dagger.internal.Provider uiConfigProvider) {
    return new NewReleasesMainV2Fragment_MembersInjector(uiConfigProvider);
  }

  // Assigns the field directly, so uiConfig must stay visible from this package.
  public static void injectUiConfig(NewReleasesMainV2Fragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
