/*
 * Dagger members injector that fills the uiConfig field of a SunbitMainFragment and calls its
 * provider once on each injectMembers call.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class SunbitMainFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private SunbitMainFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  /**
   * Untyped entry point from MembersInjector, so an argument that is not a SunbitMainFragment
   * fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((SunbitMainFragment) instance);
  }

  public void injectMembers(SunbitMainFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new SunbitMainFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Static so callers that already hold a UIConfig can set the field without a provider.
   */
  public static void injectUiConfig(SunbitMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
