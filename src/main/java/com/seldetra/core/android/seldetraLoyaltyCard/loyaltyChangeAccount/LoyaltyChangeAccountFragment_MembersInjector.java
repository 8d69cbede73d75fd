/*
 * Dagger MembersInjector that sets the uiConfig field of a LoyaltyChangeAccountFragment. create
 * wraps a provider. injectMembers reads that provider on each call and assigns the value through
 * the static injectUiConfig.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LoyaltyChangeAccountFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private LoyaltyChangeAccountFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(
      Provider uiConfigProvider) {
    return new LoyaltyChangeAccountFragment_MembersInjector(uiConfigProvider);
  }

  /**
   * Untyped entry point from the MembersInjector interface; an argument that is not the fragment
   * fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((LoyaltyChangeAccountFragment) instance);
  }

  public void injectMembers(LoyaltyChangeAccountFragment instance) {
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyChangeAccountFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
