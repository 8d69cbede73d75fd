/*
 * Sets the uiConfig field of a BaseMyAccountInAppMessagesFragment from a Provider. The static
 * create wraps the provider, and each injectMembers call asks it for a UIConfig and hands that to
 * injectUiConfig, which writes the field directly.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseMyAccountInAppMessagesFragment_MembersInjector implements MembersInjector<BaseMyAccountInAppMessagesFragment> {
  /**
   * Queried once per injectMembers call, so a scoped or unscoped binding decides whether fragments
   * share one UIConfig.
   */
  private final Provider<UIConfig> uiConfigProvider;

  private BaseMyAccountInAppMessagesFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(BaseMyAccountInAppMessagesFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<BaseMyAccountInAppMessagesFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new BaseMyAccountInAppMessagesFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Static, so the config can be written without an injector instance; the field must be visible
   * from this package for the assignment to compile.
   */
  public static void injectUiConfig(BaseMyAccountInAppMessagesFragment instance,
      UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
