package com.seldetra.core.android.base_ui.fragment.cms;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;
import pp.c_2;

/**
 * Sets uiConfig from the provider, and the provider is queried again on every injectMembers call.
 */
public final class BaseLightBrowserFragment_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private BaseLightBrowserFragment_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static void injectUiConfig(BaseLightBrowserFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  /**
   * Casts, so any instance other than BaseLightBrowserFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((BaseLightBrowserFragment) instance);
  }

  public void injectMembers(BaseLightBrowserFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static a_2 create(c_2 uiConfigProvider) {
    return new BaseLightBrowserFragment_MembersInjector(uiConfigProvider);
  }
}
