/*
 * Sets the uiConfig field of a LoyaltyOnBoardingFragment from a UIConfig provider. The Object
 * overload of injectMembers casts its argument, so any other type throws ClassCastException.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LoyaltyOnBoardingFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private LoyaltyOnBoardingFragment_MembersInjector(Provider uiConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider) {
    return new LoyaltyOnBoardingFragment_MembersInjector(uiConfigProvider);
  }

  public static void injectUiConfig(LoyaltyOnBoardingFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public void injectMembers(Object instance) {
    injectMembers((LoyaltyOnBoardingFragment) instance);
  }

  public void injectMembers(LoyaltyOnBoardingFragment instance) {
    // The provider is asked again on each injection, so whether fragments share one UIConfig
    // depends on that provider.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
  }
}
