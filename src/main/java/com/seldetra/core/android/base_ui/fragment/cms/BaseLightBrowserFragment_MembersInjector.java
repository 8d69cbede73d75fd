/*
 * Dagger members injector for BaseLightBrowserFragment, whose only injected field is uiConfig. The
 * static create factory is the only way to build it. Every injectMembers call asks the provider
 * for a UIConfig and assigns it directly to the fragment field.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseLightBrowserFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private BaseLightBrowserFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static void injectUiConfig(BaseLightBrowserFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public void injectMembers(Object instance) {
    // Untyped entry point from MembersInjector; it casts and delegates, so any other type fails
    // with ClassCastException.
    injectMembers((BaseLightBrowserFragment) instance);
  }

  public void injectMembers(BaseLightBrowserFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new BaseLightBrowserFragment_MembersInjector(uiConfigProvider);
  }
}
