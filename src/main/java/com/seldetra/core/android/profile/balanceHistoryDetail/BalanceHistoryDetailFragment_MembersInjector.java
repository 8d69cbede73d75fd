/*
 * Puts a UIConfig into the fragment's UIConfig field. injectMembers asks the provider for a value
 * on each call and passes it to the static injectUIConfig, which can also be called on its own.
 * The constructor is private, so create is the only way to build one.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class BalanceHistoryDetailFragment_MembersInjector implements MembersInjector<BalanceHistoryDetailFragment> {
  private final Provider<UIConfig> uIConfigProvider;

  private BalanceHistoryDetailFragment_MembersInjector(Provider<UIConfig> uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  @Override
  public void injectMembers(BalanceHistoryDetailFragment instance) {
    injectUIConfig(instance, uIConfigProvider.get());
  }

  public static MembersInjector<BalanceHistoryDetailFragment> create(
      Provider<UIConfig> uIConfigProvider) {
    return new BalanceHistoryDetailFragment_MembersInjector(uIConfigProvider);
  }

  public static void injectUIConfig(BalanceHistoryDetailFragment instance, UIConfig UIConfig) {
    // Plain field write with no null check, so a null UIConfig is stored as is.
    instance.UIConfig = UIConfig;
  }
}
