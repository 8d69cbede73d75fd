/*
 * Sets the uiConfig field of a BaseMenuFragment from the provider given at construction. Each
 * injectMembers call asks that provider for a value and passes it to the static injectUiConfig,
 * which callers can also use with their own UIConfig.
 */
package com.seldetra.core.android.menu;

import com.seldetra.core.android.common.config.UIConfig;

public final class BaseMenuFragment_MembersInjector implements dagger.MembersInjector {
  private final dagger.internal.Provider uiConfigProvider;

  public BaseMenuFragment_MembersInjector(dagger.internal.Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static dagger.MembersInjector create(dagger.internal.Provider uiConfigProvider) {
    return new BaseMenuFragment_MembersInjector(uiConfigProvider);
  }

  public void injectMembers(Object instance) {
    // The cast means an argument that is not a BaseMenuFragment throws ClassCastException.
    injectMembers((BaseMenuFragment) instance);
  }

  public void injectMembers(BaseMenuFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(BaseMenuFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
