/*
 * Fills RewardsInformationDialog.uiConfig. Each injectMembers call takes one UIConfig from the
 * stored provider and assigns it through the static injectUiConfig, which callers can also use
 * directly.
 */
package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class RewardsInformationDialog_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private RewardsInformationDialog_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(
      Provider uiConfigProvider) {
    return new RewardsInformationDialog_MembersInjector(uiConfigProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; an instance that is not a RewardsInformationDialog throws
    // ClassCastException here.
    injectMembers((RewardsInformationDialog) instance);
  }

  public void injectMembers(RewardsInformationDialog instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(RewardsInformationDialog instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
