/*
 * Fills a LoyaltyRegisterFragment's uiConfig and loginConfig fields from two providers. The Object
 * overload casts its argument, so other types throw ClassCastException.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class LoyaltyRegisterFragment_MembersInjector implements MembersInjector {
  private final Provider uiConfigProvider;

  private final Provider loginConfigProvider;

  /**
   * Private; create is the only way to build one.
   */
  private LoyaltyRegisterFragment_MembersInjector(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  public static MembersInjector create(Provider uiConfigProvider,
      Provider loginConfigProvider) {
    return new LoyaltyRegisterFragment_MembersInjector(uiConfigProvider, loginConfigProvider);
  }

  /**
   * These static setters let code that already holds a config assign the field without going
   * through a provider.
   */
  public static void injectLoginConfig(LoyaltyRegisterFragment instance,
      LoginConfig loginConfig) {
    instance.loginConfig = loginConfig;
  }

  public static void injectUiConfig(LoyaltyRegisterFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }

  public void injectMembers(Object instance) {
    injectMembers((LoyaltyRegisterFragment) instance);
  }

  public void injectMembers(LoyaltyRegisterFragment instance) {
    // uiConfig is set before loginConfig, and each provider is asked anew on every injection.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectLoginConfig(instance, (LoginConfig) loginConfigProvider.get());
  }
}
