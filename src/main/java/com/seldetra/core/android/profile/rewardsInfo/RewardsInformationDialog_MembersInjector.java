package com.seldetra.core.android.profile.rewardsInfo;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;

import pp.c_2;

/**
 * Fills the uiConfig field of an existing dialog instead of building one.
 */
public final class RewardsInformationDialog_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private RewardsInformationDialog_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(
      c_2 uiConfigProvider) {
    return new RewardsInformationDialog_MembersInjector(uiConfigProvider);
  }

  /**
   * Untyped entry point. An instance that is not a RewardsInformationDialog throws
   * ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((RewardsInformationDialog) instance);
  }

  public void injectMembers(RewardsInformationDialog instance) {
    // The provider is read on each injection, so every dialog receives whatever it yields at that
    // moment.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(RewardsInformationDialog instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
