/*
 * Fills a FullScreenSliderFragment's uiConfig field from a UIConfig provider. create wraps the
 * provider. Each injectMembers call pulls a fresh value from it and passes it to the static
 * injectUiConfig, which assigns the field directly.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

public final class FullScreenSliderFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider uiConfigProvider;

  private FullScreenSliderFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Entry point for the raw MembersInjector interface. It casts and delegates, so passing any
    // other type throws ClassCastException.
    injectMembers((FullScreenSliderFragment) instance);
  }

  public void injectMembers(FullScreenSliderFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static dagger.MembersInjector create(
      Provider uiConfigProvider) {
    return new FullScreenSliderFragment_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(FullScreenSliderFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
