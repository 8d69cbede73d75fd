package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import com.seldetra.core.android.common.config.UIConfig;

import pp.c_2;

import ep.a_2;

/**
 * Sets uiConfig on LoyaltyOnBoardingFragment from the provider it was created with.
 */
public final class LoyaltyOnBoardingFragment_MembersInjector implements a_2 {
  private final c_2 uiConfigProvider;

  private LoyaltyOnBoardingFragment_MembersInjector(c_2 uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static a_2 create(c_2 uiConfigProvider) {
    return new LoyaltyOnBoardingFragment_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(LoyaltyOnBoardingFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public void injectMembers(Object instance) {
    injectMembers((LoyaltyOnBoardingFragment) instance);
  }

  public void injectMembers(LoyaltyOnBoardingFragment instance) {
    // The provider is read on every call, so each instance gets whatever the provider returns at
    // that moment.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }
}
