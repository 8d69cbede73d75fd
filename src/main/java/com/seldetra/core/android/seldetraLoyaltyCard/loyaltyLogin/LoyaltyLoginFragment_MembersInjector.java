/*
 * Dagger MembersInjector that fills the uiConfig and loginConfig fields of a LoyaltyLoginFragment.
 * create stores one provider for each field. injectMembers reads each provider on every call and
 * assigns the values through the static setters, which callers can also use directly with values
 * they already hold.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LoyaltyLoginFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private final Provider loginConfigProvider;

  private LoyaltyLoginFragment_MembersInjector(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    return new LoyaltyLoginFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  /**
   * Entry point from the untyped MembersInjector interface; it casts and forwards to the typed
   * overload.
   */
  public void injectMembers(Object instance) {
    injectMembers((LoyaltyLoginFragment) instance);
  }

  public void injectMembers(LoyaltyLoginFragment instance) {
    // uiConfig is assigned before loginConfig. If the second provider throws, the fragment is left
    // with only uiConfig set.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
  }

  public static void injectUiConfig(LoyaltyLoginFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public static void injectLoginConfig(LoyaltyLoginFragment instance, LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }
}
