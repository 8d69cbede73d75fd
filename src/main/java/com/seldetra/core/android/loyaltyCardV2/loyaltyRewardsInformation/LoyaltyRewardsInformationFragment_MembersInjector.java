package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import pp.c_2;

import ep.a_2;

/**
 * Fills the fragment's config fields. Each injectMembers call calls get() once on each provider.
 */
public final class LoyaltyRewardsInformationFragment_MembersInjector implements a_2 {
  private final c_2 uIConfigProvider;

  private final c_2 rewardsConfigProvider;

  private LoyaltyRewardsInformationFragment_MembersInjector(c_2 uIConfigProvider,
      c_2 rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static a_2 create(
      c_2 uIConfigProvider, c_2 rewardsConfigProvider) {
    return new LoyaltyRewardsInformationFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  public void injectMembers(Object instance) {
    // Bridge for untyped callers. Any instance other than the fragment throws ClassCastException.
    injectMembers((LoyaltyRewardsInformationFragment) instance);
  }

  public void injectMembers(LoyaltyRewardsInformationFragment instance) {
    // The UI config is injected first, then the rewards config.
    injectUIConfig(instance, (UIConfig) uIConfigProvider.get());
    injectRewardsConfig(instance, (RewardsConfig) rewardsConfigProvider.get());
  }

  public static void injectUIConfig(LoyaltyRewardsInformationFragment instance,
      UIConfig UIConfig) {
    com.seldetra.core.android.common.config.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LoyaltyRewardsInformationFragment instance,
      RewardsConfig rewardsConfig) {
    // Plain field write, so a null from the provider is stored as is.
    instance.rewardsConfig = rewardsConfig;
  }
}
