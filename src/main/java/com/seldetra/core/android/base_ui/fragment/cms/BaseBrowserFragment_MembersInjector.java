/*
 * Dagger members injector that fills BaseBrowserFragment.uiConfig from a provider. create wraps
 * the provider, and each injectMembers call takes a value from it and writes it through
 * injectUiConfig.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseBrowserFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private BaseBrowserFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static void injectUiConfig(BaseBrowserFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public void injectMembers(Object instance) {
    // Raw overload required by MembersInjector; a non-BaseBrowserFragment argument throws
    // ClassCastException.
    injectMembers((BaseBrowserFragment) instance);
  }

  public void injectMembers(BaseBrowserFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new BaseBrowserFragment_MembersInjector(uiConfigProvider);
  }
}
