/*
 * Sets ChangePasswordFragment.uiConfig. injectMembers takes a UIConfig from the provider on every
 * call and passes it to the static injectUiConfig, which does a plain field write. The constructor
 * is private, so create is the only way to build one, bound to a single provider.
 */
package com.seldetra.core.android.profile.changePassword;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private ChangePasswordFragment_MembersInjector(Provider<UIConfig> uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectUiConfig(instance, uiConfigProvider.get());
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<UIConfig> uiConfigProvider) {
    return new ChangePasswordFragment_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(ChangePasswordFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
