/*
 * Sets the fragment's UIConfig and rewardsConfig fields from two providers. injectMembers fetches
 * each value and hands it to a static setter that writes the field directly. The static setters
 * can also be called on their own to assign one field.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LoyaltyRewardsInformationFragment_MembersInjector implements MembersInjector {
  private final Provider uIConfigProvider;

  private final Provider rewardsConfigProvider;

  /**
   * Private, so instances come only through create().
   */
  private LoyaltyRewardsInformationFragment_MembersInjector(Provider uIConfigProvider,
      Provider rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector create(
      Provider uIConfigProvider, Provider rewardsConfigProvider) {
    return new LoyaltyRewardsInformationFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  /**
   * Untyped entry point for MembersInjector; anything other than the fragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((LoyaltyRewardsInformationFragment) instance);
  }

  public void injectMembers(LoyaltyRewardsInformationFragment instance) {
    // UIConfig is fetched and set before RewardsConfig. Each call asks the providers again, so
    // provider scoping decides whether instances are shared.
    injectUIConfig(instance, (UIConfig) uIConfigProvider.get());
    injectRewardsConfig(instance, (RewardsConfig) rewardsConfigProvider.get());
  }

  public static void injectUIConfig(LoyaltyRewardsInformationFragment instance,
      UIConfig UIConfig) {
    // Writes straight into the field, so the field has to stay visible to this package.
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LoyaltyRewardsInformationFragment instance,
      RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
