/*
 * Fills RewardsRulesFragment's UIConfig and rewardsConfig fields from two providers. create stores
 * the providers. injectMembers takes one value from each, UIConfig first, and passes it to the
 * static setters, which can also set a single field directly. Each injectMembers call asks the
 * providers again, so whether instances are shared depends on how the providers are scoped.
 */
package com.seldetra.core.android.profile.rewardsRules;

import dagger.internal.Provider;

import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

public final class RewardsRulesFragment_MembersInjector implements MembersInjector<RewardsRulesFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private final Provider<RewardsConfig> rewardsConfigProvider;

  private RewardsRulesFragment_MembersInjector(Provider<UIConfig> uIConfigProvider,
      Provider<RewardsConfig> rewardsConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
    this.rewardsConfigProvider = rewardsConfigProvider;
  }

  public static MembersInjector<RewardsRulesFragment> create(
      Provider<UIConfig> uIConfigProvider, Provider<RewardsConfig> rewardsConfigProvider) {
    return new RewardsRulesFragment_MembersInjector(uIConfigProvider, rewardsConfigProvider);
  }

  @Override
  public void injectMembers(RewardsRulesFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
    injectRewardsConfig(instance, rewardsConfigProvider.get());
  }

  public static void injectUIConfig(RewardsRulesFragment instance, UIConfig UIConfig) {
    // Assigns the field directly, so the field must not be private in RewardsRulesFragment for
    // this same-package access to compile.
    instance.UIConfig = UIConfig;
  }

  public static void injectRewardsConfig(RewardsRulesFragment instance, RewardsConfig rewardsConfig) {
    instance.rewardsConfig = rewardsConfig;
  }
}
