/*
 * Fills the UIConfig and rewardsConfig fields of a ProfileLoyaltyCardLegacyFragment from the two
 * providers given at construction. Each injectMembers call asks each provider for one value, UI
 * config first, and passes the values to static setters that can also be called directly.
 */
package com.seldetra.core.android.profile.loyaltyCard;

import dagger.MembersInjector;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

public final class ProfileLoyaltyCardLegacyFragment_MembersInjector implements MembersInjector {
  private final dagger.internal.Provider uIConfigProvider;

  private final dagger.internal.Provider rewardsConfigProvider;

  public ProfileLoyaltyCardLegacyFragment_MembersInjector(dagger.internal.Provider uIConfigProvider,
      dagger.internal.Provider rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector create(
      dagger.internal.Provider uIConfigProvider, dagger.internal.Provider rewardsConfigProvider) {
    return new ProfileLoyaltyCardLegacyFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point: an argument that is not a ProfileLoyaltyCardLegacyFragment throws
    // ClassCastException in this cast.
    injectMembers((ProfileLoyaltyCardLegacyFragment) instance);
  }

  public void injectMembers(ProfileLoyaltyCardLegacyFragment instance) {
    // Each provider's get() runs once per injection, so whether fragments share a config object
    // depends on how those providers are bound.
    injectUIConfig(instance, (UIConfig) uIConfigProvider.get());
    injectRewardsConfig(instance, (RewardsConfig) rewardsConfigProvider.get());
  }

  public static void injectUIConfig(ProfileLoyaltyCardLegacyFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(ProfileLoyaltyCardLegacyFragment instance,
      RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
