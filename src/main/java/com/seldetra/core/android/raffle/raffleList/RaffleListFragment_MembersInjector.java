package com.seldetra.core.android.raffle.raffleList;

import com.seldetra.core.android.common.config.UIConfig;

import ep.a_2;
import pp.c_2;

/**
 * Fills the fragment's uiConfig field from the provider.
 */
public final class RaffleListFragment_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private RaffleListFragment_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(c_2 uiConfigProvider) {
    return new RaffleListFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Untyped entry point. Any instance that is not a RaffleListFragment fails with
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((RaffleListFragment) instance);
  }

  /**
   * Calls uiConfigProvider.get() again on every injection.
   */
  public void injectMembers(RaffleListFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(RaffleListFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
