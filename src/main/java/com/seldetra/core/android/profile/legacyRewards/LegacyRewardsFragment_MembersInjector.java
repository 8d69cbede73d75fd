/*
 * Fills the UIConfig and rewardsConfig fields of a LegacyRewardsFragment. injectMembers takes a
 * fresh value from each provider, UI config first, and passes it to the matching static setter.
 * Each setter writes the fragment field directly, so both fields must stay visible to this
 * package.
 */
package com.seldetra.core.android.profile.legacyRewards;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LegacyRewardsFragment_MembersInjector implements MembersInjector<LegacyRewardsFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private final Provider<RewardsConfig> rewardsConfigProvider;

  // Private; instances come only from create, which returns them as the MembersInjector interface.
  private LegacyRewardsFragment_MembersInjector(Provider<UIConfig> uIConfigProvider,
      Provider<RewardsConfig> rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector<LegacyRewardsFragment> create(Provider<UIConfig> uIConfigProvider,
      Provider<RewardsConfig> rewardsConfigProvider) {
    return new LegacyRewardsFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  @Override
  public void injectMembers(LegacyRewardsFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
  }

  // Static, so a single field can be set without a provider.
  public static void injectUIConfig(LegacyRewardsFragment instance, UIConfig UIConfig) {
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(LegacyRewardsFragment instance,
      RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
