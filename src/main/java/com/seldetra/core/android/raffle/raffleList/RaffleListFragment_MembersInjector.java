/*
 * Dagger MembersInjector that sets RaffleListFragment's uiConfig field from a provider, calling
 * the provider once per injectMembers call.
 */
package com.seldetra.core.android.raffle.raffleList;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RaffleListFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private RaffleListFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new RaffleListFragment_MembersInjector(uiConfigProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // This raw-type overload casts and delegates, so passing any object that is not a
    // RaffleListFragment throws ClassCastException.
    injectMembers((RaffleListFragment) instance);
  }

  public void injectMembers(RaffleListFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(RaffleListFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
